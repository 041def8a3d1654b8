/*
 * Callback surface that OpenShiftNotificationPresenter uses to dismiss the notification, report
 * the outcome of taking a shift, and schedule its observables.
 */
package com.valnotix.wiw.services;

import rx.Observable;

public interface OpenShiftNotificationHandler {

    void dismissNotification(long notificationId);

    void displayTakeSuccess();

    void displayShiftNoLongerAvailable();

    void displayTakeFailure();

    <T> Observable.Transformer<T, T> applyScheduleTransformer();

}
