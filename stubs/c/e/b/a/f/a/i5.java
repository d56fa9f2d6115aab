/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.f.a;

// Wraps the app's native ad listener.
public class i5 {
    public final OnNativeAdLoadedListener listener;

    public i5(OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(Object nativeAd);
    }
}
