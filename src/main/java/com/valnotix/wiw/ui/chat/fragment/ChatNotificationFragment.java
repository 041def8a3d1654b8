/*
 * Keeps a chat notification abort receiver registered only while the fragment is resumed, giving
 * it this fragment's shouldAbortChatNotification as its check.
 */
package com.valnotix.wiw.ui.chat.fragment;

import com.valnotix.wiw.ui.chat.ChatNotificationAbortReceiver;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.twilio.chat.NotificationPayload;

public abstract class ChatNotificationFragment extends BaseChatFragment {

    private static final String LOGTAG = ChatNotificationFragment.class.getSimpleName();

    /**
     * The method reference binds to this instance, so a subclass override is what the receiver
     * calls.
     */
    private ChatNotificationAbortReceiver chatNotificationAbortReceiver = new ChatNotificationAbortReceiver(
            this::shouldAbortChatNotification);

    @Override
    public void onResume() {
        super.onResume();

        chatNotificationAbortReceiver.registerReceiver(getLifecycleActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            getLifecycleActivity().unregisterReceiver(chatNotificationAbortReceiver);
        } catch (IllegalArgumentException e) {
            CrashlyticsLog.e(LOGTAG, "Failed to unregister receiver");
        }
    }

    protected boolean shouldAbortChatNotification(NotificationPayload notificationPayload) {
        return true;
    }
}
