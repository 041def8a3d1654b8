package com.valnotix.wiw.chat.twilio;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.di.AuthScope;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ChannelListener;
import com.twilio.chat.ChatClient;
import com.twilio.chat.ChatClientListener;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.Member;
import com.twilio.chat.Message;
import com.twilio.chat.StatusListener;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.Identity;
import com.cynovio.core.model.chat.TokenRequestBody;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Holds the signed-in user's Twilio chat client. Changes the client reports are sent on the RxBus
 * as TwilioEvents; messages from others outside the channel on screen count as unread.
 */
@AuthScope
public class WorkChatMessagingClient implements ChatClientListener {
    private static final String LOGTAG = WorkChatMessagingClient.class.getSimpleName();

    private final CynoVioApplication app;
    private final WorkChatApi workChatApi;
    private final WorkChatPreferences workChatPreferences;
    private final ParticipantsCache participantsCache;
    private final WorkChatUnreadCountCache unreadCountCache;
    private final Set<String> listenedChannels = ConcurrentHashMap.newKeySet();
    private volatile ChatClient chatClient;
    private volatile boolean connecting;
    private volatile String currentChannelSid;

    @Inject
    public WorkChatMessagingClient(CynoVioApplication app, WorkChatApi workChatApi, WorkChatPreferences workChatPreferences,
                                   ParticipantsCache participantsCache, WorkChatUnreadCountCache unreadCountCache) {
        this.app = app;
        this.workChatApi = workChatApi;
        this.workChatPreferences = workChatPreferences;
        this.participantsCache = participantsCache;
        this.unreadCountCache = unreadCountCache;
    }

    /**
     * Null until authenticate() has connected.
     */
    public ChatClient getChatClient() {
        return chatClient;
    }

    public boolean isConnected() {
        return chatClient != null;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * Fetches a chat token and creates the chat client, unless one exists or is being created.
     */
    public void authenticate() {
        if (isConnected() || connecting) {
            return;
        }
        connecting = true;
        Observable.fromCallable(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> workChatApi.getToken(new TokenRequestBody(), continuation)))
                .subscribeOn(Schedulers.io())
                .subscribe(identity -> createChatClient(((Identity) identity).getToken()), e -> {
                    connecting = false;
                    CrashlyticsLog.e(LOGTAG, e.getMessage(), e);
                });
    }

    private void createChatClient(String token) {
        ChatClient.create(app, token, new ChatClient.Properties.Builder().createProperties(), new CallbackListener<ChatClient>() {
            @Override
            public void onSuccess(ChatClient client) {
                chatClient = client;
                connecting = false;
                // Participants name the conversations, so they are refreshed on every connect.
                participantsCache.fetch();
                client.setListener(WorkChatMessagingClient.this);
                // Push alerts only when the user has chat and its alerts on, as in chat preferences.
                if (workChatPreferences.isChatEnabled() && workChatPreferences.alertNotificationsEnabled()) {
                    registerFcmToken();
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                connecting = false;
                CrashlyticsLog.e(LOGTAG, "Error creating Twilio chat client: " + errorInfo.getMessage());
            }
        });
    }

    /**
     * True when the member is the user this client is signed in as.
     */
    public boolean hasSessionFor(Member member) {
        return chatClient != null && member != null && chatClient.getMyIdentity().equals(member.getIdentity());
    }

    /**
     * The channel on screen, or null when none is.
     */
    public void setCurrentChannel(String channelSid) {
        currentChannelSid = channelSid;
    }

    public void registerFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            ChatClient client = chatClient;
            if (task.isSuccessful() && client != null) {
                client.registerFCMToken(task.getResult(), new LoggingStatusListener("register FCM token"));
            }
        });
    }

    public void unregisterFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            ChatClient client = chatClient;
            if (task.isSuccessful() && client != null) {
                client.unregisterFCMToken(task.getResult(), new LoggingStatusListener("unregister FCM token"));
            }
        });
    }

    @Override
    public void onChannelAdded(Channel channel) {
        // Each channel's own changes are forwarded once, however often it is added again.
        if (listenedChannels.add(channel.getSid())) {
            channel.addListener(new ChannelEvents(channel));
        }
        RxBus.send(new TwilioChannelEvent(TwilioEventType.CHANNEL_ADD, channel));
    }

    @Override
    public void onChannelUpdated(Channel channel) {
        RxBus.send(new TwilioChannelEvent(TwilioEventType.CHANNEL_UPDATE, channel));
    }

    @Override
    public void onChannelDeleted(Channel channel) {
        RxBus.send(new TwilioChannelEvent(TwilioEventType.CHANNEL_DELETE, channel));
    }

    @Override
    public void onChannelSynchronizationChange(Channel channel) {
        RxBus.send(new TwilioChannelEvent(TwilioEventType.SYNCHRONIZATION_CHANGE, channel));
    }

    @Override
    public void onClientSynchronization(ChatClient.SynchronizationStatus status) {
        RxBus.send(new TwilioClientSyncEvent(status));
    }

    private class ChannelEvents implements ChannelListener {
        private final Channel channel;

        ChannelEvents(Channel channel) {
            this.channel = channel;
        }

        @Override
        public void onMessageAdded(Message message) {
            if (!channel.getSid().equals(currentChannelSid) && !message.getAuthor().equals(chatClient.getMyIdentity())) {
                unreadCountCache.addUnreadMessage(channel.getSid());
            }
            RxBus.send(new TwilioMessageEvent(TwilioEventType.MESSAGE_ADD, channel, message));
        }

        @Override
        public void onMemberAdded(Member member) {
            RxBus.send(new TwilioMemberEvent(TwilioEventType.MEMBER_JOIN, channel, member));
        }

        @Override
        public void onMemberUpdated(Member member) {
            RxBus.send(new TwilioMemberEvent(TwilioEventType.MEMBER_CHANGE, channel, member));
        }

        @Override
        public void onMemberDeleted(Member member) {
            RxBus.send(new TwilioMemberEvent(TwilioEventType.MEMBER_DELETE, channel, member));
        }

        @Override
        public void onTypingStarted(Channel channel, Member member) {
            RxBus.send(new TwilioMemberEvent(TwilioEventType.TYPING_STARTED, channel, member));
        }

        @Override
        public void onTypingEnded(Channel channel, Member member) {
            RxBus.send(new TwilioMemberEvent(TwilioEventType.TYPING_ENDED, channel, member));
        }

        @Override
        public void onSynchronizationChanged(Channel channel) {
            RxBus.send(new TwilioChannelEvent(TwilioEventType.SYNCHRONIZATION_CHANGE, channel));
        }
    }

    private static class LoggingStatusListener extends StatusListener {
        private final String action;

        LoggingStatusListener(String action) {
            this.action = action;
        }

        @Override
        public void onSuccess() {}

        @Override
        public void onError(ErrorInfo errorInfo) {
            CrashlyticsLog.e(LOGTAG, "Failed to " + action + ": " + errorInfo.getMessage());
        }
    }
}
