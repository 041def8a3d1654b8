/*
 * Emits the list of channels the user is subscribed to, reusing PaginatedListObservable for its
 * emitter and error handling. getListAsync reads the subscribed channels directly from the chat
 * client and emits them with completion, so the paginator callback is not involved.
 */
package com.valnotix.wiw.chat.twilio.rx;

import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ChatClient;
import com.twilio.chat.Paginator;

import java.util.List;

import rx.Emitter;
import rx.Observable;

public class ChannelsObservable extends PaginatedListObservable<Channel> {

    private WorkChatMessagingClient messagingClient;

    private ChannelsObservable(WorkChatMessagingClient messagingClient, Emitter<? super List<Channel>> emitter) {
        super(emitter);

        this.messagingClient = messagingClient;
        // doFetch has to follow the assignment above, because getListAsync reads messagingClient
        // through getChatClient; with the field still null, the resulting exception would be
        // caught by doFetch and emitted as an error.
        doFetch();
    }

    public static Observable<List<Channel>> create(WorkChatMessagingClient messagingClient) {
        return Observable.create(e -> new ChannelsObservable(messagingClient, e), Emitter.BackpressureMode.BUFFER);
    }

    @Override
    protected void getListAsync(CallbackListener<Paginator<Channel>> listener) {
        // getChatClient() reports an error when chat is not yet connected
        ChatClient chatClient = getChatClient();
        // getChatClient has already emitted the error here, so the method returns without emitting
        // anything else.
        if (chatClient == null) {
            return;
        }
        // The subscribed channels come back at once as a list, so they are emitted here.
        emitter.onNext(chatClient.getChannels().getSubscribedChannels());
        emitter.onCompleted();
    }

    private ChatClient getChatClient() {
        ChatClient chatClient = messagingClient.getChatClient();
        if (chatClient == null) {
            handleError("Not connected to Twilio");
        }
        return chatClient;
    }
}
