/*
 * Fetches the last count messages of a channel and emits them as one list before completing. Each
 * subscription constructs a listener that asks the channel's message store and forwards the SDK
 * callback to the emitter. Failures become a Throwable holding the error message.
 */
package com.valnotix.wiw.chat.twilio.rx;

import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.Message;

import java.util.List;

import rx.Emitter;
import rx.Observable;

public class MessagesObservable extends CallbackListener<List<Message>> {

    private Emitter<? super List<Message>> emitter;

    private MessagesObservable(Channel channel, int count, Emitter<? super List<Message>> emitter) {
        this.emitter = emitter;
        channel.getMessages().getLastMessages(count, this);
    }

    public static Observable<List<Message>> create(Channel channel, int count) {
        return Observable.create(e -> new MessagesObservable(channel, count, e), Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void onSuccess(List<Message> messages) {
        emitter.onNext(messages);
        emitter.onCompleted();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        emitter.onError(new Throwable(errorInfo.getMessage()));
    }
}
