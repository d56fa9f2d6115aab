/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.a;

import android.content.Context;

// The banner's size: the adaptive banner for a width in dp.
public class f {
    public final int width;

    f(int width) {
        this.width = width;
    }

    public static f a(Context context, int width) {
        return new f(width);
    }
}
