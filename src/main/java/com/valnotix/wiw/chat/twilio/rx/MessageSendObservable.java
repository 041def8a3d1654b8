/*
 * Sends one message to a channel and emits the Message the SDK returns. send creates a new
 * instance per subscription. The constructor assembles the attributes JSON and the body into
 * Message.Options, then passes an anonymous callback that forwards success or failure to the
 * emitter. No fields are kept; everything lives in constructor locals.
 */
package com.valnotix.wiw.chat.twilio.rx;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.valnotix.wiw.chat.PendingMessage;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.Message;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Emitter;
import rx.Observable;

public class MessageSendObservable {

    private MessageSendObservable(Channel channel, String message, PendingMessage pendingMessage, Map<String, String> attributeMap, Emitter<Message> emitter, JSONObject mercuryMetadata) {


        // A null map is replaced so that the unique id can be stored in it.
        if (attributeMap == null) attributeMap = new ArrayMap<>();

        JSONObject attributeJsonObject = new JSONObject();

        // Entries of attributeMap are copied into the JSON only when a pending message exists;
        // otherwise the attributes start as an empty object. For example, the map {"k":"v"} with a
        // pending message gives {"k":"v","unique_id":<its id>}.
        if (pendingMessage != null) {
            attributeMap.put("unique_id", pendingMessage.getUniqueId().toString());
            attributeJsonObject = getAttributesAsJsonObject(attributeMap, emitter);
        }

        Message.Options options = Message.options();

        if (mercuryMetadata != null) {
            try {
                attributeJsonObject.put("mercuryMetadata", mercuryMetadata);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The explicit message text wins, and the pending message's text is used only when message
        // is empty. For example, message "" with pending text "hi" gives the body "hi". When both
        // are empty, no body is set.
        if (!TextUtils.isEmpty(message) || (pendingMessage != null && !TextUtils.isEmpty(pendingMessage.getText()))) {
            options.withBody(TextUtils.isEmpty(message) ? pendingMessage.getText() : message);
        }

        options.withAttributes(attributeJsonObject);

        channel.getMessages().sendMessage(options, new CallbackListener<Message>() {
            @Override
            public void onSuccess(Message message) {
                emitter.onNext(message);
                emitter.onCompleted();
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                emitter.onError(new Exception(errorInfo.getMessage()));
            }
        });
    }

    public static Observable<Message> send(Channel channel, String message, Map<String, String> attributeMap, PendingMessage pendingMessage, JSONObject mercuryMetadata) {
        return Observable.create(emitter -> new MessageSendObservable(channel, message, pendingMessage, attributeMap, emitter, mercuryMetadata), Emitter.BackpressureMode.BUFFER);
    }

    private JSONObject getAttributesAsJsonObject(Map<String, String> attributeMap, Emitter<? super Message> emitter) {
        try {
            JSONObject result = new JSONObject();
            for (String key: attributeMap.keySet()) {
                result.put(key, attributeMap.get(key));
            }
            return result;
        } catch (JSONException e) {
            emitter.onError(e);
            return null;
        }
    }
}
