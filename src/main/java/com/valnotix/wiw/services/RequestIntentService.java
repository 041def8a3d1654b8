/*
 * Approves or denies a request from a notification action. The intent carries a request id and an
 * approve flag and is addressed to the notifications receiver. The work reads both values, fetches
 * the request, marks it accepted or canceled, and sends the update back. It dismisses the
 * notification and confirms with a toast on success, or logs and shows an error toast on failure.
 */
package com.valnotix.wiw.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.fcm.NotificationsReceiver;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.rx.AppScheduler;

import javax.inject.Inject;

@Deprecated
public class RequestIntentService extends NotificationIntentService {

    private static final String LOGTAG = "RequestIntentService";

    static final int UNIQUE_JOB_ID = UniqueIntentServiceIDs.REQUEST.getId();
    private static final String EXTRA_REQUEST_ID = "request_id";
    private static final String EXTRA_ACTION_APPROVE = "approve";
    @Inject FullyAuthAPI api;

    /**
     * Injection comes from the user component, unlike the open-shift and swap services, which use
     * the application component.
     */
    public RequestIntentService() {
        super();
        Injector.INSTANCE.getUserComponent().inject(this);
    }

    public static Intent newApproveDenyRequestIntent(Context context, long requestId, boolean approve) {
        Intent intent = new Intent(context, NotificationsReceiver.class);
        intent.putExtra(EXTRA_ACTION_APPROVE, approve);
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        intent.setAction(context.getString(R.string.fcm_action_request));
        return intent;
    }

    public static void enqueueWork(Context context, Intent intent) {
        NotificationIntentService.enqueueWork(context, RequestIntentService.class, UNIQUE_JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // A missing request id reads as -1 and zero is also rejected; such work does nothing, and
        // the notification stays posted.
        long requestId = intent.getLongExtra(EXTRA_REQUEST_ID, -1);
        if (requestId > 0) {
            // Without the flag the request is denied, because false is the default.
            boolean approve = intent.getBooleanExtra(EXTRA_ACTION_APPROVE, false);
            updateRequest(requestId, approve);
        }
    }

    private void updateRequest(long requestId, boolean approve) {
        api.getRequestById(requestId)
                .map(requestBundle -> requestBundle.getRequests().get(0))
                .doOnNext(request -> {
                    if (approve) {
                        request.setAccepted();
                    } else {
                        request.setCanceled();
                    }
                })
                .flatMap(request -> api.updateRequest(requestId, request))
                .compose(new AppScheduler<>())
                .subscribe(requestBundle -> {
                    // The request id doubles as the notification id, and dismissal happens only on
                    // success; after an error the notification remains.
                    dismissNotification(requestId);
                    showToast(approve ? R.string.toast_message_request_approved : R.string.toast_message_request_denied);
                }, throwable -> {
                    CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable);
                    showToast(approve ? R.string.error_approving_request : R.string.error_denying_request);
                });
    }
}
