/*
 * Looks up one channel by id through the chat client and exposes the result as an Observable that
 * emits that Channel and completes. Each subscription builds a new instance that registers itself
 * as the lookup callback. An absent chat client yields an IllegalStateException instead of a
 * lookup.
 */
package com.valnotix.wiw.chat.twilio.rx;

import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ChatClient;
import com.twilio.chat.ErrorInfo;

import rx.Emitter;
import rx.Observable;

public class ChannelObservable extends CallbackListener<Channel> {

    private WorkChatMessagingClient client;
    private Emitter<? super Channel> emitter;

    private ChannelObservable(WorkChatMessagingClient client, String id, Emitter<? super Channel> emitter) {
        this.emitter = emitter;
        this.client = client;

        ChatClient chatClient = this.client.getChatClient();
        // When the chat client is null no lookup is requested and an error is emitted.
        if (chatClient != null) {
            chatClient.getChannels().getChannel(id, this);
        } else {
            emitter.onError(new IllegalStateException("Chat client is not connected"));
        }
    }

    /**
     * BUFFER backpressure holds the emitted channel until the subscriber requests it.
     */
    public static Observable<Channel> create(WorkChatMessagingClient client, String id) {
        return Observable.create(s -> new ChannelObservable(client, id, s), Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void onSuccess(Channel channel) {
        emitter.onNext(channel);
        emitter.onCompleted();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // SDK failures are rewrapped as a plain Exception that keeps only the error message.
        emitter.onError(new Exception(errorInfo.getMessage()));
    }
}
