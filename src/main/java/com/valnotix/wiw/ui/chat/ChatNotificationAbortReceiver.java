/*
 * Listens for the app's chat push notification broadcast and cancels it when the supplied
 * predicate says so. An activity registers it with registerReceiver, and each received intent's
 * extras are wrapped in a NotificationPayload and passed to shouldAbortFunc.
 */
package com.valnotix.wiw.ui.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.twilio.chat.NotificationPayload;

import rx.functions.Func1;

public class ChatNotificationAbortReceiver extends BroadcastReceiver {

  private static final String LOGTAG = ChatNotificationAbortReceiver.class.getSimpleName();

  Func1<NotificationPayload, Boolean> shouldAbortFunc;

  public ChatNotificationAbortReceiver(Func1<NotificationPayload, Boolean> shouldAbortFunc) {
    this.shouldAbortFunc = shouldAbortFunc;
  }

  public void registerReceiver(Activity activity) {
    IntentFilter intentFilter =
            new IntentFilter("com.valnotix.wiw.chat.twilio.NOTIFICATION");
    // Ordered broadcasts reach higher-priority receivers first, so priority 1 lets this run before
    // receivers at the default priority of 0.
    intentFilter.setPriority(1);

    activity.registerReceiver(this, intentFilter);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    NotificationPayload payload = new NotificationPayload(intent.getExtras());
    if (shouldAbortFunc.call(payload)) {
      Log.d(LOGTAG, "Aborting chat push notification");
      // Takes effect only for ordered broadcasts, and keeps lower-priority receivers from seeing
      // this notification.
      abortBroadcast();
    }
  }
}
