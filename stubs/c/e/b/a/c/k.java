/* Stand-in for Google Mobile Ads (shortened name): there is no ad server here, so nothing ever loads. */
package c.e.b.a.c;

import android.util.Log;

// Checks and logging.
public class k {
    public static void o(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void l2(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void h2(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
