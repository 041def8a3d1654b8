/*
 * Callbacks that SwapDropNotificationPresenter uses to dismiss the notification, report terminal,
 * successful or failed swap actions as messages, and schedule its observables.
 */
package com.valnotix.wiw.services;

import com.cynovio.core.model.Swap;

import rx.Observable;

@Deprecated
public interface SwapDropNotificationHandler {

    void dismissNotification(long id);

    void showSwapAlreadyCompletedMessage(Swap.SwapStatusCode code, Swap.SwapType swapType);

    void showAcceptanceMessage(Swap.SwapType swapType, boolean accepted);

    void showFailedActionMessage(Swap.SwapType swapType, boolean accepted);

    <T> Observable.Transformer<T, T> applyScheduleTransformer();

}
