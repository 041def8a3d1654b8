/*
 * Dispatches broadcast notification actions to background job services. The intent's action is
 * compared with four string resources, and the first match passes the whole intent to that
 * service's enqueueWork. An action matching none of them is dropped.
 */
package com.valnotix.wiw.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnotix.wiw.R;
import com.valnotix.wiw.services.OpenShiftIntentService;
import com.valnotix.wiw.services.RequestIntentService;
import com.valnotix.wiw.services.SwapDropIntentService;
import com.valnotix.wiw.services.UserIntentService;

/**
 *  Receiver of push notification actions.
 *  It will call appropriate service to handle push notification.
 */
public class NotificationsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();


        // The action is compared by value with each resource string in turn. getAction must return
        // non-null here, because equals is called on it.
        if (action.equals(context.getString(R.string.fcm_action_request))) {
            RequestIntentService.enqueueWork(context, intent);

        } else if (action.equals(context.getString(R.string.fcm_action_swap_drop))) {
            SwapDropIntentService.enqueueWork(context, intent);

        } else if (action.equals(context.getString(R.string.fcm_action_open_shift))) {
            OpenShiftIntentService.enqueueWork(context, intent);

        } else if (action.equals(context.getString(R.string.fcm_action_approve_employee))) {
            UserIntentService.enqueueWork(context, intent);

        }
    }
}
