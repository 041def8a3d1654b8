/*
 * Decides the outcome of taking an open shift from a notification action. It validates the ids,
 * dismisses the notification, fetches the shift, and tries to take it only while it is open. It
 * then checks the server's reply and reports success, unavailability or failure through the
 * handler.
 */
package com.valnotix.wiw.services;

import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.NotificationSharedPreferences;
import com.cynovio.core.api.FullyAuthAPI;

import rx.Observable;

public class OpenShiftNotificationPresenter {

    private static final String LOGTAG = "OpenShiftNotificationPresenter";

    private OpenShiftNotificationHandler intentService;
    private FullyAuthAPI api;
    private NotificationSharedPreferences notificationSharedPreferences;

    public OpenShiftNotificationPresenter(OpenShiftNotificationHandler service,
                                          FullyAuthAPI api,
                                          NotificationSharedPreferences notificationSharedPreferences) {
        this.intentService = service;
        this.api = api;
        this.notificationSharedPreferences = notificationSharedPreferences;
    }

    public void onTakeShift(long shiftId, long userId) {
        // The -1 defaults from a missing extra land here; the request is dropped, but the
        // notification is still dismissed.
        if (shiftId < 0 || userId < 0) {
            CrashlyticsLog.e(LOGTAG, "Invalid user id " + userId + " or shift id " + shiftId);
            // The notification id comes from stored preferences, not from the shift id.
            intentService.dismissNotification(notificationSharedPreferences.id());
            return;
        }

        // Dismissal happens before the network calls, so the notification goes away whatever the
        // outcome.
        intentService.dismissNotification(notificationSharedPreferences.id());
        api.getShiftById(shiftId)
                .compose(intentService.applyScheduleTransformer())
                .flatMap(response -> {
                   // Closed shift: the message is shown here, and the empty observable completes
                   // without emitting, so the success/failure branch below never runs.
                   if (response.getShift().is_open()) {
                       return api.takeOpenShift(shiftId, "").compose(intentService.applyScheduleTransformer());
                   } else {
                       intentService.displayShiftNoLongerAvailable();
                       return Observable.empty();
                   }
                })
                .subscribe(response -> {
                    // The take counts as successful only when the returned shift's user id equals
                    // the requesting user; for example, userId 5 with a returned user_id of 9
                    // shows the failure toast.
                    if (response.getShift().getUser_id() == userId) {
                        intentService.displayTakeSuccess();
                    } else {
                        CrashlyticsLog.e(LOGTAG, "User " + userId + " failed to take Open Shift " + shiftId);
                        intentService.displayTakeFailure();
                    }
                }, throwable -> {
                    CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable);
                    intentService.displayShiftNoLongerAvailable();
                });
    }
}
