/*
 * Wraps channel creation in the chat SDK as an RxJava Observable that emits the new Channel once
 * and then completes. create builds one instance per subscription. The constructor checks the
 * connection, adds the metadata to the attributes, configures a channel builder and passes itself
 * as the callback, so onSuccess or onError later drives the emitter.
 */
package com.valnotix.wiw.chat.twilio.rx;

import com.valnotix.wiw.chat.NewConversationParams;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.Channels;
import com.twilio.chat.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Emitter;
import rx.Observable;

public class ChannelCreateObservable extends CallbackListener<Channel> {
    private Emitter<? super Channel> emitter;

    private ChannelCreateObservable(WorkChatMessagingClient client, Channel.ChannelType type, JSONObject attributes, JSONObject mercuryMetadata, String friendlyName, boolean withFriendlyName, Emitter<? super Channel> emitter) {
        this.emitter = emitter;

        // When the client is not connected, an error is emitted and no builder is created, so no
        // SDK callback follows.
        if (!client.isConnected()) {
            handleError("Not connected to Twilio");
            return;
        }
        try {
            // The metadata is nested under the "mercuryMetadata" key, which changes the attributes
            // object passed in.
            attributes.put("mercuryMetadata", mercuryMetadata);
        } catch (JSONException e) {
            emitter.onError(e);
        }
        Channels.ChannelBuilder builder = client.getChatClient().getChannels().channelBuilder()
                .withType(type).withAttributes(attributes);

        // A friendly name is set only when withFriendlyName is true; otherwise the builder is used
        // as it is.
        builder = (withFriendlyName) ? builder.withFriendlyName(friendlyName) : builder;
        builder.build(this);
    }

    public static Observable<Channel> create(WorkChatMessagingClient client, NewConversationParams params) {
        return Observable.create(e -> new ChannelCreateObservable(client, params.getChannelType(), params.getAttributes(), params.getMercuryMetadataJsonObject(), params.getTitle(), params.hasCustomTitle(), e), Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void onSuccess(Channel channel) {
        emitter.onNext(channel);
        emitter.onCompleted();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        handleError(errorInfo.getMessage());
    }
    private void handleError(String reason) {
        emitter.onError(new Throwable(reason));
    }
}
