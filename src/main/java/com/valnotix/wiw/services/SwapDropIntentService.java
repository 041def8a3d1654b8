/*
 * Accepts or declines a shift swap, drop or alert from a notification action. The intent carries
 * the swap id, the accepting id, an accept flag and the swap type name, and is addressed to the
 * notifications receiver. onHandleWork validates the extras and hands them to
 * SwapDropNotificationPresenter. The presenter calls back into the three show methods here, which
 * map status or type plus the accept flag to a toast string. Cases with no mapping are logged and
 * show nothing.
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
import com.cynovio.core.model.Swap;
import com.cynovio.core.rx.AppScheduler;

import javax.inject.Inject;

import rx.Observable;

@Deprecated
public class SwapDropIntentService extends NotificationIntentService implements SwapDropNotificationHandler {

    private static final String LOGTAG = "SwapDropIntentService";
    private static final int UNIQUE_JOB_ID = UniqueIntentServiceIDs.SWAP_DROP.getId();
    /**
     * Extra keys written by newAcceptDeclineSwapDropIntent and read back in onHandleWork.
     */
    protected static final String EXTRA_SWAP_ID = "swap_id";
    protected static final String EXTRA_SWAP_ACCEPTING_ID = "swap_accepting_id";
    protected static final String EXTRA_ACTION_ACCEPT = "swap_accepted";
    protected static final String EXTRA_SWAP_TYPE = "swap_type";


    @Inject FullyAuthAPI api;
    private SwapDropNotificationPresenter swapDropNotificationPresenter;

    /**
     * As in the open-shift service, injection must precede building the presenter, which captures
     * api at construction.
     */
    public SwapDropIntentService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        swapDropNotificationPresenter = new SwapDropNotificationPresenter(this, api);
    }

    public static Intent newAcceptDeclineSwapDropIntent(Context context, long swapId, long userId, boolean accept, Swap.SwapType swapDropType) {
        Intent intent = new Intent(context, NotificationsReceiver.class);
        intent.putExtra(EXTRA_SWAP_ID, swapId);
        intent.putExtra(EXTRA_SWAP_ACCEPTING_ID, userId);
        intent.putExtra(EXTRA_ACTION_ACCEPT, accept);
        // The type travels as its enum name so onHandleWork can restore it with valueOf.
        intent.putExtra(EXTRA_SWAP_TYPE, swapDropType.name());
        intent.setAction(context.getString(R.string.fcm_action_swap_drop));
        return intent;
    }

    /**
     * The override widens the protected base method to public so it can implement
     * SwapDropNotificationHandler.
     */
    @Override
    public void dismissNotification(long notificationId) {
        super.dismissNotification(notificationId);
    }

    public static void enqueueWork(Context context, Intent intent) {
        NotificationIntentService.enqueueWork(context, SwapDropIntentService.class, UNIQUE_JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        long swapId = intent.getLongExtra(EXTRA_SWAP_ID, -1);
        long acceptingId = intent.getLongExtra(EXTRA_SWAP_ACCEPTING_ID, -1);

        // The hasExtra checks matter because defaults would otherwise act silently: a missing flag
        // would read as decline, and a missing type would pass null to valueOf. Ids default to -1,
        // so absent ids fail the positive check.
        if (swapId <= 0 || acceptingId <= 0 || !intent.hasExtra(EXTRA_ACTION_ACCEPT) || !intent.hasExtra(EXTRA_SWAP_TYPE)) {
            swapDropNotificationPresenter.onIntentInvalid(swapId, acceptingId);
            return;
        }

        boolean accept = intent.getBooleanExtra(EXTRA_ACTION_ACCEPT, false);
        // A string that names no SwapType constant makes valueOf throw here.
        Swap.SwapType swapType = Swap.SwapType.valueOf(intent.getStringExtra(EXTRA_SWAP_TYPE));
        swapDropNotificationPresenter.onActionTaken(swapId, acceptingId, accept, swapType);
    }

    @Override
    public void showSwapAlreadyCompletedMessage(Swap.SwapStatusCode statusCode, Swap.SwapType swapType) {
        // Only the three terminal states have toasts. For CANCELED and EXPIRED, the type picks the
        // string, and anything that is neither TYPE_SWAP nor TYPE_DROP gets the shift-alert
        // string; for example, STATUS_EXPIRED with TYPE_DROP shows the drop-expired toast.
        switch (statusCode) {
            case STATUS_COMPLETED:
                showToast(R.string.toast_message_shift_already_taken);
                break;
            case STATUS_CANCELED:
                showToast(swapType == Swap.SwapType.TYPE_SWAP ? R.string.toast_message_swap_canceled :
                        swapType == Swap.SwapType.TYPE_DROP ? R.string.toast_message_drop_canceled :
                                R.string.toast_message_shift_alert_canceled);
                break;
            case STATUS_EXPIRED:
                showToast(swapType == Swap.SwapType.TYPE_SWAP ? R.string.toast_message_swap_expired :
                        swapType == Swap.SwapType.TYPE_DROP ? R.string.toast_message_drop_expired :
                                R.string.toast_message_shift_alert_expired);
                break;
            default:
                CrashlyticsLog.e(LOGTAG, "Unexpected swap state " + statusCode.name());
                break;
        }
    }

    @Override
    public void showAcceptanceMessage(Swap.SwapType swapType, boolean accept) {
        // The type picks the message family and accept picks the variant; for example, TYPE_ALERT
        // with accept false shows the shift-alert-declined toast.
        switch (swapType) {
            case TYPE_SWAP:
                showToast(accept ? R.string.toast_message_swap_accepted : R.string.toast_message_swap_declined);
                break;
            case TYPE_DROP:
                showToast(accept ? R.string.toast_message_drop_accepted : R.string.toast_message_drop_declined);
                break;
            case TYPE_ALERT:
                showToast(accept ? R.string.toast_message_shift_alert_accepted : R.string.toast_message_shift_alert_declined);
                break;
            default:
                CrashlyticsLog.e(LOGTAG, "Unexpected swap type " + swapType.name());
                break;
        }
    }

    public void showFailedActionMessage(Swap.SwapType swapType, boolean accept) {
        switch (swapType) {
            case TYPE_SWAP:
                showToast(accept ? R.string.toast_message_error_accept_swap : R.string.toast_message_error_decline_swap);
                break;
            case TYPE_DROP:
                showToast(accept ? R.string.toast_message_error_accept_drop : R.string.toast_message_error_decline_drop);
                break;
            case TYPE_ALERT:
                showToast(accept ? R.string.toast_message_error_accept_shift_alert : R.string.toast_message_error_decline_shift_alert);
                break;
            default:
                CrashlyticsLog.e(LOGTAG, "Unexpected swap type " + swapType.name());
                break;
        }
    }

    @Override
    public <T> Observable.Transformer<T, T> applyScheduleTransformer() {
        return new AppScheduler<>();
    }
}
