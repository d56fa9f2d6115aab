/*
 * Application object that lives for the whole process and carries state between activities: the
 * edited and frame bitmaps, the ad unit ids and one shared interstitial object. Its onCreate
 * registers BackPressHelper, configures the f2 library from manifest meta-data and reads the ad
 * ids. Strings from native-lib are exposed through native methods, and FrameActivity uses StrKey
 * to decrypt frames.
 */
package com.briririo.hijabcoupleweddingparty;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import c.e.b.a.a.e;
import c.e.b.a.a.l;
import c.f.f2;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class FullApplications extends Application {
    /**
     * Handoff fields: EditorActivity writes editedBitmap and FinalActivity reads it;
     * EditorActivity reads frameBitmap.
     */
    public Bitmap editedBitmap;
    public Bitmap frameBitmap;
    public String  bannerAdUnitId;
    public String  interstitialAdUnitId;
    public String  nativeAdUnitId;
    public l interstitialAd;
    public ProgressDialog progressDialog;

    static {
        // The static block loads the library when the class loads, before any native method can be
        // called.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // BackPressHelper receives lifecycle callbacks for every activity in the process.
        registerActivityLifecycleCallbacks(new BackPressHelper());
        f2.g initBuilder = new f2.g(this, null);
        initBuilder.e = f2.n.Notification;
        initBuilder.d = true;
        Objects.requireNonNull(f2.G);
        f2.G = initBuilder;

        Context context = initBuilder.a;
        // The context is taken from the builder, then the builder's field is cleared.
        initBuilder.a = null;

        // Catching Throwable means missing meta-data, such as a null bundle, only prints a stack
        // trace and startup continues.
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String projectNumber = bundle.getString("onesignal_google_project_number");
            // Drops the first four characters when the value is longer than four, e.g. "abcd1234"
            // becomes "1234"; shorter values are kept.
            if (projectNumber != null && projectNumber.length() > 4)
                projectNumber = projectNumber.substring(4);
            String appId = bundle.getString("onesignal_app_id");
            f2.s(context, projectNumber, appId, f2.G.b, f2.G.c_4);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        JSONObject notificationObject = new JSONObject();
        try {
            notificationObject.put("packagename", getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        f2.A(notificationObject, null);


        // Read here so activities can use the ad unit ids once Application.onCreate has run, which
        // happens before any activity is created.
        bannerAdUnitId = this.getString(R.string.admob_banner);
        interstitialAdUnitId = this.getString(R.string.admob_interstitial);
        nativeAdUnitId = this.getString(R.string.admob_native);

    }

    /**
     * Creates the object on first use; both methods lock the same instance.
     */
    public synchronized l getInterstitialAd() {
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
        return interstitialAd;
    }

    public synchronized void loadInterstitialAd() {
        // A new object is created and requested whenever the current one is null or its a()
        // returns false, so repeated calls in that state start a new request each time.
        if (interstitialAd == null || !interstitialAd.a()) {
            interstitialAd = new l(this);
            interstitialAd.d(interstitialAdUnitId);
            interstitialAd.b(new e.a_2().b());
        }
    }

    /**
     * Implemented in native-lib; StrKey supplies the frame decryption key.
     */
    public native String strToken();

    public native String StrKey();

    public native String strCategory();

    public native String strBaseUrl();

    public native String strFeedback();
}
