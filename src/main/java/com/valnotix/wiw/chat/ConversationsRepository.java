/*
 * Builds Conversation objects from the chat client's subscribed channels and fills each with a
 * title, avatars and last message, using the account, the current user and the participants cache.
 * When the messaging client has no ChatClient, each query falls back to a fixed result: an empty
 * list or false. The lookup by id reuses the full conversation list.
 */
package com.valnotix.wiw.chat;

import android.text.TextUtils;

import com.valnotix.wiw.chat.participant.ParticipantVM;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.di.AuthScope;
import com.twilio.chat.Channel;
import com.twilio.chat.ChatClient;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import java.util.Collections;
import java.util.List;

import rx.Observable;

@AuthScope
public class ConversationsRepository {

    private User currentUser;
    private Account account;
    private WorkChatMessagingClient messagingClient;
    private ParticipantsCache participantsCache;

    public ConversationsRepository(User currentUser,
                                   Account account,
                                   WorkChatMessagingClient messagingClient,
                                   ParticipantsCache participantsCache) {
        this.currentUser = currentUser;
        this.account = account;
        this.messagingClient = messagingClient;
        this.participantsCache = participantsCache;
    }

    /**
     * Emits each loaded conversation whose id matches, and nothing when none does.
     */
    public Observable<Conversation> getConversationByIdObservable(String id) {
        return getConversationsObservable()
                    .flatMap(Observable::from)
                    .filter(conversation -> conversation.getId().equals(id));
    }

    /**
     * Checks every subscribed channel, joined or not, against channelId, and emits a single
     * boolean.
     */
    public Observable<Boolean> getIsParticipantObservable(String channelId) {
        ChatClient chatClient = messagingClient.getChatClient();
        if (chatClient != null) {
            return Observable.from(chatClient.getChannels().getSubscribedChannels())
                    .map(Conversation::new)
                    .map(Conversation::getId)
                    .contains(channelId);
        }
        return Observable.just(false);
    }

    public Observable<List<Conversation>> getConversationsObservable() {
        final List<Conversation> emptyConversationList = Collections.emptyList();

        ChatClient chatClient = messagingClient.getChatClient();
        if (chatClient != null) {
            // Only JOINED channels are kept. For each one, zip waits for the title, avatars and
            // last message and sets them on the conversation; the last message may be null.
            // Conversations with an empty title are dropped before the list is built, such as a
            // chat with no custom name and no other members.
            return Observable.from(chatClient.getChannels().getSubscribedChannels())
                    .filter(channel -> channel.getStatus() == Channel.ChannelStatus.JOINED)
                    .map(Conversation::new)
                    .flatMap(conversation -> Observable.zip(
                            getConversationTitleObservable(conversation),
                            getConversationAvatarsObservable(conversation),
                            conversation.getLastMessageObservable(),
                            (title, avatars, message) -> {
                                conversation.setTitle(title);
                                conversation.setAvatars(avatars);
                                conversation.setLastMessage(message);
                                return conversation;
                            }))
                    .filter(conversation -> conversation != null && !TextUtils.isEmpty(conversation.getTitle()))
                    .toList();
        }

        return Observable.just(emptyConversationList);
    }

    /**
     * Precedence: the company name for the main conversation, then a custom friendly name, then
     * names from the other members in ascending id order. One member gives the full name, and
     * several give first names joined by ", ", for example "A, B" for ids 3 and 7. No other
     * members give an empty string.
     */
    private Observable<String> getConversationTitleObservable(Conversation conversation) {
        if (conversation.isMainConversation(account.getId())) {
            return Observable.just(account.getCompany());
        }

        if (conversation.hasCustomTitle()) {
            return Observable.just(conversation.getTitle());
        }

        return conversation.getParticipantIdsObservable(currentUser)
                .toList()
                .flatMap(ids ->
                        ids.size() == 1
                                ? Observable.just(getParticipant(ids.get(0)).getFullName())
                                : Observable.from(ids)
                                        .map(this::getParticipant)
                                        .map(ParticipantVM::getFirstName)
                                        .toList()
                                        .map(names -> TextUtils.join(", ", names)));
    }

    /**
     * The main conversation uses the account logo when it is non-empty, and no avatar otherwise.
     * Other conversations use the avatar URLs of the two lowest-id other members.
     */
    private Observable<List<String>> getConversationAvatarsObservable(Conversation conversation) {
        boolean hasAccountLogo = !TextUtils.isEmpty(account.getLogo());

        if (conversation.isMainConversation(account.getId())) {
            return Observable.just(hasAccountLogo
                    ? Collections.singletonList(account.getLogo())
                    : Collections.emptyList());
        }

        return conversation.getParticipantIdsObservable(currentUser)
                .limit(2)
                .map(this::getParticipant)
                .map(ParticipantVM::getAvatarUrl)
                .toList();
    }

    /**
     * The cache is keyed by the id's decimal string.
     */
    private ParticipantVM getParticipant(long participantId) {
        return participantsCache.getParticipant(String.valueOf(participantId));
    }
}
