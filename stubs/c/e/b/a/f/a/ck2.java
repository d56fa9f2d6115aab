/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.f.a;

import android.content.Context;

// Makes the native ad loader's builder for an ad unit.
public class ck2 {
    public final String adUnitId;

    public ck2(tj2 factory, Context context, String adUnitId, gb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean local) {
        return new ok2(this.adUnitId);
    }
}
