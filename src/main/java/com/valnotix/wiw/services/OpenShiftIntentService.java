/*
 * Handles the "take open shift" notification action in the background. The action intent carries a
 * shift id and a user id and is addressed to the notifications receiver; work is then queued here
 * under one fixed job id. onHandleWork reads the two ids and hands them to the presenter. The
 * presenter calls back through the handler interface to dismiss the notification, show toasts and
 * get the scheduler transformer for its network calls.
 */
package com.valnotix.wiw.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.fcm.NotificationsReceiver;
import com.valnotix.wiw.util.NotificationSharedPreferences;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.rx.AppScheduler;

import javax.inject.Inject;

import rx.Observable;

public class OpenShiftIntentService extends NotificationIntentService implements OpenShiftNotificationHandler {

    /**
     * Extra keys shared by newTakeOpenShiftIntent, which writes them, and onHandleWork, which
     * reads them.
     */
    protected static final String EXTRA_SHIFT_ID = "open_shift_id";
    protected static final String EXTRA_USER_ID = "user_id";
    /**
     * Every queued job for this service uses this one id, so the work shares one job queue.
     */
    private static final int UNIQUE_JOB_ID = UniqueIntentServiceIDs.OPEN_SHIFT.getId();
    @Inject
    FullyAuthAPI api;
    @Inject
    NotificationSharedPreferences notificationSharedPreferences;
    private OpenShiftNotificationPresenter presenter;

    /**
     * Injection must run before the presenter is built, because the presenter keeps the api and
     * preferences references it gets here; in the other order they would still be null.
     */
    public OpenShiftIntentService() {
        super();
        Injector.INSTANCE.getApplicationComponent().inject(this);
        presenter = new OpenShiftNotificationPresenter(this, api, notificationSharedPreferences);
    }

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, OpenShiftIntentService.class, UNIQUE_JOB_ID, intent);
    }

    /**
     * The intent targets NotificationsReceiver, not this service, and the action string from
     * resources identifies it there.
     */
    public static Intent newTakeOpenShiftIntent(Context context, long shiftId, long userId) {
        Intent intent = new Intent(context, NotificationsReceiver.class);
        intent.putExtra(EXTRA_SHIFT_ID, shiftId);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.setAction(context.getString(R.string.fcm_action_open_shift));
        return intent;
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Missing extras default to -1, which the presenter treats as invalid, logs, and answers
        // by only dismissing the notification.
        long shiftId = intent.getLongExtra(EXTRA_SHIFT_ID, -1);
        long userId = intent.getLongExtra(EXTRA_USER_ID, -1);
        presenter.onTakeShift(shiftId, userId);
    }

    /**
     * The override widens the base class's protected method to public so that it can implement
     * OpenShiftNotificationHandler.
     */
    @Override
    public void dismissNotification(long notificationId) {
        super.dismissNotification(notificationId);
    }

    public void displayTakeSuccess() {
        showToast(R.string.toast_message_open_shift_taken);
    }

    public void displayShiftNoLongerAvailable() {
        showToast(R.string.toast_message_shift_no_longer_available);
    }

    public void displayTakeFailure() {
        showToast(R.string.toast_message_error_take_open_shift);
    }

    @Override
    public <T> Observable.Transformer<T, T> applyScheduleTransformer() {
        return new AppScheduler<>();
    }
}
