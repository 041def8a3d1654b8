/*
 * Pairs a newly arrived message with the channel it belongs to, for bus listeners that check
 * getType first.
 */
package com.valnotix.wiw.chat.twilio;

import com.twilio.chat.Channel;
import com.twilio.chat.Message;

/**
 * A message arrived in a channel.
 */
public class TwilioMessageEvent extends TwilioEvent {
    private final Channel channel;
    private final Message message;

    /**
     * Unlike the sync event, the caller chooses the type passed to TwilioEvent.
     */
    public TwilioMessageEvent(TwilioEventType type, Channel channel, Message message) {
        super(type);
        this.channel = channel;
        this.message = message;
    }

    public Channel getChannel() {
        return channel;
    }

    public Message getMessage() {
        return message;
    }
}
