/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.a;

import android.content.Context;

// The interstitial: a() answers whether one is loaded, which is never.
public class l {
    public String adUnitId;
    public c_2 listener;

    public l(Context context) {
    }

    public boolean a() {
        return false;
    }

    public void b(e request) {
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void f() {
    }
}
