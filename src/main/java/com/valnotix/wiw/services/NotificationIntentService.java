/*
 * Base class for background job services that handle notification actions. It cancels a posted
 * notification by id and shows long toasts. Toasts are posted to the main looper because job work
 * does not run on the main thread.
 */
package com.valnotix.wiw.services;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

public abstract class NotificationIntentService extends JobIntentService {

    protected void dismissNotification(long notificationId) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The cast keeps only the low 32 bits of the long id, since the notification manager takes
        // int ids.
        notificationManager.cancel((int) notificationId);
    }

    protected void showToast(final int message) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show());
    }
}
