/*
 * Wraps one Twilio chat Channel and copies its sid, friendly name and top-level JSON attributes at
 * construction. The external_type and external_id attributes decide whether the conversation is
 * the account-wide one, a one-on-one or a group. Title, avatars and last message are filled in
 * later through setters. Observables fetch the last message, a message by sid, and the other
 * members' ids and participants. Equality uses the sid; ordering puts workplace conversations
 * first and then sorts by latest message.
 */
package com.valnotix.wiw.chat;

import androidx.collection.ArrayMap;

import com.valnotix.wiw.chat.participant.ParticipantVM;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.rx.MessagesObservable;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.cynovio.core.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * The Channel callback's onSuccess does nothing.
 */
public class Conversation extends CallbackListener<Channel> implements Comparable<Conversation> {
    private static final String LOGTAG = Conversation.class.getSimpleName();

    private static final String KEY_EXTERNAL_TYPE = "external_type";
    private static final String KEY_EXTERNAL_ID = "external_id";

    private Channel channel;
    private String id;
    private String title;
    private Message message;
    private List<String> avatars;
    /**
     * String copies of the channel's attributes, filled only by setAttributes.
     */
    private Map<String, String> attributes = new ArrayMap<>();

    public Conversation(Channel channel) {
        this.id = channel.getSid();
        this.title = channel.getFriendlyName();

        this.channel = channel;
        setAttributes();
    }

    public static boolean isMainConversation(Channel channel, long accountId) {
        return new Conversation(channel).isMainConversation(accountId);
    }

    /**
     * Each top-level key is read with getString. A JSONException is logged, keys copied before it
     * are kept, and the remaining keys are skipped.
     */
    private void setAttributes() {
        try {
            JSONObject attributesJson = channel.getAttributes();

            if (attributesJson != null) {
                Iterator<String> keys = attributesJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = attributesJson.getString(key);
                    attributes.put(key, value);
                }
            }
        } catch (JSONException e) {
            CrashlyticsLog.e(LOGTAG, e.getMessage(), e);
        }
    }

    public String getId() {
        return id;
    }

    /**
     * A non-empty friendly name always wins. Otherwise the value from setTitle is used, which
     * before any call is the friendly name taken at construction.
     */
    public String getTitle() {
        if (hasCustomTitle()) {
            return channel.getFriendlyName();
        }

        return title;
    }

    public boolean hasCustomTitle() {
        return !channel.getFriendlyName().isEmpty();
    }

    /**
     * Both values must match: external_type "account" and external_id equal to accountId in
     * decimal form, so account 42 needs "42".
     */
    public boolean isMainConversation(long accountId) {
        return attributes.containsKey(KEY_EXTERNAL_TYPE)
                && attributes.get(KEY_EXTERNAL_TYPE).equals("account")
                && attributes.containsKey(KEY_EXTERNAL_ID)
                && attributes.get(KEY_EXTERNAL_ID).equals(String.valueOf(accountId));
    }

    public boolean isWorkplaceConversation() {
        return attributes.containsKey(KEY_EXTERNAL_TYPE)
                && attributes.get(KEY_EXTERNAL_TYPE).equals("account");
    }

    public boolean isOneOnOneConversation() {
        return attributes.containsKey(KEY_EXTERNAL_TYPE)
                && attributes.get(KEY_EXTERNAL_TYPE).equals("individual");
    }

    public boolean isGroupConversation() {
        return attributes.containsKey(KEY_EXTERNAL_TYPE)
                && attributes.get(KEY_EXTERNAL_TYPE).equals("group");
    }

    /**
     * Expects a last message to be set. One-on-one chats show only the text; other chats prefix
     * the sender's name from the participants cache, giving "name: text".
     */
    public String getLastMessageText(ParticipantsCache participantsCache) {
        if (isOneOnOneConversation()) {
            return message.getText();
        }

        ParticipantVM participant = participantsCache.getParticipant(message.getSenderId());

        return String.format("%s: %s", participant.getFirstNameLastInitial(), message.getText());
    }

    public Message getLastMessage() {
        return message;
    }

    public void setLastMessage(Message message) {
        this.message = message;
    }

    /**
     * Flattens each emitted batch, wraps each entry as a Message and keeps only the first; emits
     * null when nothing arrives.
     */
    public Observable<Message> getLastMessageObservable() {
        return MessagesObservable
                .create(channel, 1)
                .flatMap(Observable::from)
                .map(message -> new Message(channel, message))
                .firstOrDefault(null);
    }

    /**
     * Searches what MessagesObservable.create(channel, 100) emits for a matching sid, skipping
     * null entries and null sids; emits null when there is no match.
     */
    public Observable<Message> getMessageObservable(String messageId) {
        return MessagesObservable
                .create(channel, 100)
                .flatMap(Observable::from)
                .filter(message -> message != null && message.getSid() != null && message.getSid().equals(messageId))
                .map(message -> new Message(channel, message))
                .firstOrDefault(null);
    }

    /**
     * Member identities are parsed as longs, so a non-numeric identity fails with
     * NumberFormatException. The current user is removed and the rest are emitted one at a time in
     * ascending order. For example, identities 7, 3, 5 with current user 5 give 3, then 7.
     */
    public Observable<Long> getParticipantIdsObservable(User currentUser) {
        return Observable.from(channel.getMembers().getMembersList())
                         .map(member -> Long.valueOf(member.getIdentity()))
                         .filter(id -> id != currentUser.getId())
                         .toSortedList(Long::compare)
                         .concatMap(Observable::from);
    }

    /**
     * Zips two lists: the cached participants minus the current user, and the member ids. Only
     * cached participants who are members are kept, in cache order. An empty cache gives an empty
     * result, because the filter drops the list and toList still emits.
     */
    public Observable<List<ParticipantVM>> getParticipantsObservable(ParticipantsCache participantsCache, User currentUser) {
        return Observable.zip(
                Observable.just(participantsCache.get())
                        .filter(participants -> !participants.isEmpty())
                        .flatMap(Observable::from)
                        .filter(participant -> !participant.getId().equals(String.valueOf(currentUser.getId())))
                        .toList(),
                getParticipantIdsObservable(currentUser)
                        .toList(),
                (participants, participantIds) -> {
                    List<ParticipantVM> participantList = new ArrayList<>();
                    for (ParticipantVM participant : participants) {
                        if (participantIds.contains(Long.valueOf(participant.getId()))) {
                            participantList.add(participant);
                        }
                    }
                    return participantList;
                });
    }

    @Override
    public void onSuccess(Channel channel) {}

    /**
     * Equality and hashCode both depend only on the channel sid.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Conversation)) {
            return false;
        }

        Conversation conversation = (Conversation) obj;

        return getId().equals(conversation.getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    /**
     * Workplace conversations sort first. Otherwise, one with a last message comes before one
     * without, two without are equal, and the later sentAt comes first, so a message sent at 10:00
     * sorts ahead of one sent at 9:00.
     */
    @Override
    public int compareTo(Conversation another) {

        if (isWorkplaceConversation() != another.isWorkplaceConversation()) {
            return isWorkplaceConversation() ? -1 : 1;
        }

        if (getLastMessage() != null && another.getLastMessage() == null) {
            return -1;
        }

        if (getLastMessage() == null && another.getLastMessage() == null) {
            return 0;
        }

        if (getLastMessage() == null && another.getLastMessage() != null) {
            return 1;
        }

        return another.getLastMessage().getSentAt().compareTo(getLastMessage().getSentAt());
    }
}
