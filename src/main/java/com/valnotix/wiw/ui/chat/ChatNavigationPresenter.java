package com.valnotix.wiw.ui.chat;

import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.twilio.TwilioChannelEvent;
import com.valnotix.wiw.chat.twilio.TwilioMessageEvent;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.chat.twilio.WorkChatUnreadCountCache;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.workchat.ChatNavigationContract;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import rx.Subscription;

/**
 * Drives a WorkChat entry of a navigation view (drawer item, dashboard card): shows it while chat
 * is enabled, or always when the view asks to be visible with chat disabled, and keeps its unread
 * count current while it is attached.
 */
public class ChatNavigationPresenter {
    private static final String LOGTAG = ChatNavigationPresenter.class.getSimpleName();

    private final User currentUser;
    private final Account account;
    private final WorkChatPreferences workChatPreferences;
    private final WorkChatMessagingClient messagingClient;
    private final WorkChatUnreadCountCache unreadCountCache;

    private Subscription unreadCountSubscription;

    public ChatNavigationPresenter(User currentUser, Account account, WorkChatPreferences workChatPreferences,
                                   WorkChatMessagingClient messagingClient, WorkChatUnreadCountCache unreadCountCache) {
        this.currentUser = currentUser;
        this.account = account;
        this.workChatPreferences = workChatPreferences;
        this.messagingClient = messagingClient;
        this.unreadCountCache = unreadCountCache;
    }

    /**
     * Safe to call on every attach: a previous view's subscription is dropped first. With chat
     * enabled the chat client is connected if it is not yet, since unread counts only arrive
     * through it.
     */
    public void attachView(ChatNavigationContract.View view) {
        detachView();
        boolean chatEnabled = workChatPreferences.isChatEnabled();
        view.setWorkChatItemVisible(chatEnabled || view.visibleWhenChatDisabled());
        if (!chatEnabled) {
            return;
        }
        if (!messagingClient.isConnected()) {
            messagingClient.authenticate();
        }
        view.updateUnreadCount(getUnreadCountText());
        // New messages and channel changes can change the total; the messaging client counts a
        // message in the cache before it sends the event, so the total read here includes it.
        unreadCountSubscription = RxBus.toObservable()
                .filter(event -> event instanceof TwilioMessageEvent || event instanceof TwilioChannelEvent)
                .compose(view.<Object>applyScheduleTransformer())
                .subscribe(event -> view.updateUnreadCount(getUnreadCountText()),
                        e -> CrashlyticsLog.e(LOGTAG, e.getMessage(), e));
    }

    public void detachView() {
        if (unreadCountSubscription != null) {
            unreadCountSubscription.unsubscribe();
            unreadCountSubscription = null;
        }
    }

    /**
     * Empty when nothing is unread, so the view shows no badge.
     */
    private String getUnreadCountText() {
        int unreadCount = unreadCountCache.getUnreadCount();
        return unreadCount > 0 ? String.valueOf(unreadCount) : "";
    }
}
