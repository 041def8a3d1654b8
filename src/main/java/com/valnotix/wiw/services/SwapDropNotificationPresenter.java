package com.valnotix.wiw.services;

import com.valnotix.wiw.util.CrashlyticsLog;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Swap;
import com.cynovio.core.model.SwapBundle;
import com.cynovio.core.model.SwapUpdateRequestBody;
import com.cynovio.core.model.SwapUserShiftStatus;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Carries out an accept or decline of a swap, drop or alert and reports the result through the
 * handler.
 */
@Deprecated
public class SwapDropNotificationPresenter {

    private static final String LOGTAG = "SwapDropNotificationPresenter";

    private SwapDropNotificationHandler intentService;
    private FullyAuthAPI api;

    public SwapDropNotificationPresenter(SwapDropNotificationHandler intentService, FullyAuthAPI api) {
        this.intentService = intentService;
        this.api = api;
    }

    /**
     * The swap id is also the notification id, and it is dismissed before any network call. The
     * chain then fetches the swap, decides whether an update may be sent, unwraps the updated swap
     * and judges the result. Any error along the way shows the failure message.
     */
    public void onActionTaken(long swapId, long acceptingId, boolean accept, Swap.SwapType swapType) {
        intentService.dismissNotification(swapId);
        api
                .getSwapById(swapId)
                .compose(intentService.applyScheduleTransformer())
                .map(SwapBundle::getSwap)
                .flatMap(swap -> getUpdateSwapObservable(swap, swapType, acceptingId, accept))
                .map(SwapBundle::getSwap)
                .subscribe((swapBundle) -> onSwapUpdated(swapBundle, swapType, acceptingId, accept), throwable -> {
                    CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable);
                    intentService.showFailedActionMessage(swapType, accept);
                });
    }

    /**
     * Dismissal is skipped for non-positive ids, because they come from the -1 default for a
     * missing extra and identify no notification.
     */
    public void onIntentInvalid(long swapId, long acceptingId) {
        CrashlyticsLog.e(LOGTAG, "Failed to identify push notification action for swap id " + swapId + " for accepting id " + acceptingId);
        if (swapId > 0) {
            intentService.dismissNotification(swapId);
        }
    }

    private Observable<SwapBundle> getUpdateSwapObservable(Swap swap,
                                                           Swap.SwapType swapType,
                                                           long acceptingId,
                                                           boolean accept) {
        // validate whether or not the swap is still able to be accepted
        Swap.SwapStatusCode swapStatusCode = swap.getStatus();
        // Terminal states show their own message and return an empty observable, so onSwapUpdated
        // never runs and no failure toast follows.
        if (swapStatusCode == Swap.SwapStatusCode.STATUS_COMPLETED ||
                swapStatusCode == Swap.SwapStatusCode.STATUS_CANCELED||
                swapStatusCode == Swap.SwapStatusCode.STATUS_EXPIRED) {
            intentService.showSwapAlreadyCompletedMessage(swapStatusCode, swapType);
            return Observable.empty();
        } else if (swapStatusCode != Swap.SwapStatusCode.STATUS_APPROVED) {
            CrashlyticsLog.e(LOGTAG, "Unexpected swap state " + swapStatusCode.name());
            intentService.showFailedActionMessage(swapType, accept);
            return Observable.empty();
        }

        // Accept sends COMPLETED and decline sends DECLINED, and the body names only this one
        // accepting id.
        Swap.SwapStatusCode updatedSwapStatus =
                accept ? Swap.SwapStatusCode.STATUS_COMPLETED : Swap.SwapStatusCode.STATUS_DECLINED;

        SwapUpdateRequestBody requestBody =
                new SwapUpdateRequestBody(Collections.singletonList(acceptingId), updatedSwapStatus);

        return api
                .updateSwapStatus(swap.getId(), requestBody)
                .compose(intentService.applyScheduleTransformer());
    }

    /**
     * Accept is confirmed by the swap's accepting id equal to ours; for example, acceptingId 42
     * with getAcceptingId() 17 shows the failure toast. Decline is confirmed through the per-entry
     * statuses.
     */
    private void onSwapUpdated(Swap swap, Swap.SwapType swapType, long acceptingId, boolean accept) {
        if (accept) {
            if (swap.getAcceptingId() == acceptingId) {
                intentService.showAcceptanceMessage(swapType, true);
            } else {
                CrashlyticsLog.e(LOGTAG, "Failed to accept swap " + swap.getId() + " for accepting id " + acceptingId);
                intentService.showFailedActionMessage(swapType, true);
            }
        } else {
            boolean isSwap = swapType == Swap.SwapType.TYPE_SWAP;
            if (wasSwapDeclined(swap.getStatuses(), isSwap, acceptingId)) {
                intentService.showAcceptanceMessage(swapType, false);
            } else {
                CrashlyticsLog.e(LOGTAG, "Failed to decline swap " + swap.getId() + " for accepting id " + acceptingId);
                intentService.showFailedActionMessage(swapType, false);
            }
        }
    }

    /**
     * For swaps the accepting id is compared with each entry's shift id, and otherwise with its
     * user id. The first matching entry decides, by whether its status equals 2; with no matching
     * entry the result is false. For example, with isSwap true and acceptingId 42, among entries
     * with shift ids 7 and 42 only the second is checked.
     */
    private boolean wasSwapDeclined(List<SwapUserShiftStatus> statuses, boolean isSwap, long acceptingId) {
        for (SwapUserShiftStatus status : statuses) {
            long matchingId = isSwap ? status.getShiftId() : status.getUserId();
            if (matchingId == acceptingId) {
                return status.getStatus() == 2;
            }
        }
        return false;
    }
}
