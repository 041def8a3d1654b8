package com.valnotix.wiw.chat.twilio;

import com.twilio.chat.Channel;
import com.twilio.chat.Member;

/**
 * A member of a channel joined, changed (read position), left or started/stopped typing.
 */
public class TwilioMemberEvent extends TwilioEvent {
    private final Channel channel;
    private final Member member;

    public TwilioMemberEvent(TwilioEventType type, Channel channel, Member member) {
        super(type);
        this.channel = channel;
        this.member = member;
    }

    public Channel getChannel() {
        return channel;
    }

    public Member getMember() {
        return member;
    }
}
