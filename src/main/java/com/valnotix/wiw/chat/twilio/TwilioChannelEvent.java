package com.valnotix.wiw.chat.twilio;

import com.twilio.chat.Channel;

/**
 * A channel was added, updated, deleted or synchronized.
 */
public class TwilioChannelEvent extends TwilioEvent {
    private final Channel channel;

    public TwilioChannelEvent(TwilioEventType type, Channel channel) {
        super(type);
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }
}
