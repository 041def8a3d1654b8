/*
 * Declares what ConversationsPresenter drives on the list screen: banner, loading, progress and
 * error states, edits to the list, and two Transformers the presenter composes to set threading
 * and to end subscriptions with the screen's lifecycle.
 */
package com.valnotix.wiw.ui.chat.fragment;

import com.valnotix.wiw.chat.Conversation;
import com.valnotix.wiw.chat.Message;

import java.util.List;

import rx.Observable;

interface ConversationsView {

    /**
     * messageResId is a string resource; the presenter passes one even when it hides the banner.
     */
    void toggleWelcomeVisibility(boolean welcomeVisible, int messageResId);

    void showLoading();

    void toggleProgressVisibility(boolean show);

    void showError(Throwable throwable);

    void addConversation(Conversation conversation);

    void removeConversation(Conversation conversation);

    void updateConversationTitle(Conversation conversation);

    void addConversations(List<Conversation> conversations);

    void updateLastMessage(String conversationSid, Message message);

    <T> Observable.Transformer<T, T> applyScheduleTransformer();

    <T> Observable.Transformer<T, T> bindToLifecycle();
}
