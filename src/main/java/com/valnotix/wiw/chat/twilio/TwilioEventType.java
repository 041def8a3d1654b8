package com.valnotix.wiw.chat.twilio;

/**
 * What a TwilioEvent on the RxBus reports.
 */
public enum TwilioEventType {
    CLIENT_SYNCHRONIZATION,
    CHANNEL_ADD,
    CHANNEL_UPDATE,
    CHANNEL_DELETE,
    SYNCHRONIZATION_CHANGE,
    MESSAGE_ADD,
    MEMBER_JOIN,
    MEMBER_CHANGE,
    MEMBER_DELETE,
    TYPING_STARTED,
    TYPING_ENDED
}
