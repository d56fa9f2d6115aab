/* Stand-in for the OneSignal push SDK (shortened c.f.f2): there is no push server here, so it
   records what the app gives it and sends nothing. */
package c.f;

import android.content.Context;

import org.json.JSONObject;

public class f2 {
    public static g G = new g(null, null);
    public static Context context;
    public static String projectNumber;
    public static String appId;
    public static JSONObject tags;

    public enum n {
        None, InAppAlert, Notification
    }

    // A handler the app may hand in.
    public interface x {
    }

    // The init builder.
    public static class g {
        public Context a;
        public x b;
        public x c_4;
        public boolean d;
        public n e;

        public g(Context context, x handler) {
            this.a = context;
        }
    }

    public static void s(Context context, String projectNumber, String appId, x opened, x received) {
        f2.context = context;
        f2.projectNumber = projectNumber;
        f2.appId = appId;
    }

    public static void A(JSONObject tags, x handler) {
        f2.tags = tags;
    }
}
