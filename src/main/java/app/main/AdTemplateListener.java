/*
 * Handles the frame screen's native-ad callback by writing a debug log line that names the
 * activity it was built for, using the activity's local class name.
 */
package app.main;

import android.util.Log;

import c.e.b.a.f.a.i5;

import com.briririo.hijabcoupleweddingparty.FrameActivity;

// Listens for the frame screen's native ad.
public class AdTemplateListener implements i5.OnNativeAdLoadedListener {
    public FrameActivity activity;

    public AdTemplateListener(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(Object nativeAd) {
        Log.d("AdTemplateListener", "native ad loaded for " + this.activity.getLocalClassName());
    }
}
