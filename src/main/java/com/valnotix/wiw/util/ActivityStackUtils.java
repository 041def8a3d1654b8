/*
 * Starts the given intent on top of a freshly built back stack that holds only the parent
 * activity, then finishes the current activity, so Back from the new screen returns to the parent
 * instead of the caller.
 */
package com.valnotix.wiw.util;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

public class ActivityStackUtils {

    public static void startActivityWithParent(Activity currentActivity, Class<? extends Activity> parentActivityClass, Intent newActivityIntent) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(currentActivity);
        taskStackBuilder.addNextIntent(new Intent(currentActivity, parentActivityClass));
        taskStackBuilder.addNextIntent(newActivityIntent);
        taskStackBuilder.startActivities();
        currentActivity.finish();
    }

}
