/*
 * Robolectric test of app start. launch() follows the manifest's launcher intent, so the real
 * application class starts before the first screen, and the other tests reuse it. The test checks
 * that the application holds the three ad unit ids, that f2 received the two ids and a packagename
 * tag, and that the launcher is the frame list with one item per file in assets/frames.
 */
package com.briririo.hijabcoupleweddingparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import c.f.f2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // Starts the app as Android does: the manifest's application, then its launcher activity.
    public static ActivityController<? extends Activity> launch() throws Exception {
        // getLaunchIntentForPackage resolves the manifest's launcher activity, so renaming or
        // swapping that activity needs no change here.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    @Test
    public void startReadsAdUnitsAndPushSettingsAndShowsTheFrameList() throws Exception {
        Activity launcher = launch().get();
        FullApplications app = (FullApplications) launcher.getApplication();
        assertEquals("ca-app-pub-3940256099942544/6300978111", app.bannerAdUnitId);
        assertEquals("ca-app-pub-3940256099942544/1033173712", app.interstitialAdUnitId);
        assertEquals("ca-app-pub-3940256099942544/2247696110", app.nativeAdUnitId);
        assertEquals("00000000-0000-0000-0000-000000000000", f2.appId);
        assertEquals("000000000000", f2.projectNumber);
        // The tags must carry the app's own package name under the key packagename.
        assertEquals(app.getPackageName(), f2.tags.getString("packagename"));
        assertTrue(launcher instanceof FrameActivity);
        RecyclerView grid = launcher.findViewById(R.id.rvFrame);
        assertEquals(launcher.getAssets().list("frames").length, grid.getAdapter().getItemCount());
    }
}
