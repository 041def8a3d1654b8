/*
 * Carries the chat client's latest synchronization status on the bus; the type is always
 * CLIENT_SYNCHRONIZATION, fixed by the constructor.
 */
package com.valnotix.wiw.chat.twilio;

import com.twilio.chat.ChatClient;

/**
 * The chat client's synchronization moved to a new status.
 */
public class TwilioClientSyncEvent extends TwilioEvent {
    private final ChatClient.SynchronizationStatus syncStatus;

    public TwilioClientSyncEvent(ChatClient.SynchronizationStatus syncStatus) {
        // Callers cannot choose the type here.
        super(TwilioEventType.CLIENT_SYNCHRONIZATION);
        this.syncStatus = syncStatus;
    }

    public ChatClient.SynchronizationStatus getSyncStatus() {
        return syncStatus;
    }
}
