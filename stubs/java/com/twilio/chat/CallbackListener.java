// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

public abstract class CallbackListener<T> {
    public abstract void onSuccess(T result);

    public void onError(ErrorInfo errorInfo) {}
}
