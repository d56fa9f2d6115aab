/*
 * Once registered for activity lifecycle callbacks, it keeps the activity last resumed in a static
 * field shared by all instances, so handleBack() can finish it from anywhere. The field is cleared
 * when that activity pauses, and handleBack() then does nothing until another activity resumes.
 */
package com.briririo.hijabcoupleweddingparty;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Keeps the activity in front, so that handleBack() can finish it as a back press would.
public class BackPressHelper implements Application.ActivityLifecycleCallbacks {
    public static Activity resumedActivity;

    public static void handleBack() {
        if (resumedActivity != null) {
            resumedActivity.finish();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Comparing first means a late pause of some other activity never clears the one that has
        // already resumed.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
