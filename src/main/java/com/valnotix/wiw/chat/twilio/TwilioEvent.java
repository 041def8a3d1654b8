package com.valnotix.wiw.chat.twilio;

/**
 * A change in the Twilio chat client, sent on the RxBus by WorkChatMessagingClient.
 */
public abstract class TwilioEvent {
    private final TwilioEventType type;

    protected TwilioEvent(TwilioEventType type) {
        this.type = type;
    }

    public TwilioEventType getType() {
        return type;
    }
}
