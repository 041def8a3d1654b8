/*
 * Lists the screen states the presenter hands to the view: an error, loaded request data, a
 * loading flag, or the initial state before any load. DataState also carries the user, the
 * account, the time format and one-shot flags for the keyboard, the message text and scrolling.
 */
package com.valnotix.wiw.requests.conversations

import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

sealed class ConversationsViewState {
    data class ErrorState(val error: Throwable) : ConversationsViewState()
    data class DataState(
        val viewModel: RequestVM,
        val currentUser: User,
        val account: Account,
        val shouldHideKeyboard: Boolean = false,
        val shouldClearMessageText: Boolean = false,
        val shouldScrollToBottom: Boolean = false,
        val is24HourTime: Boolean = false
    ) : ConversationsViewState()

    data class LoadingState(val loading: Boolean) : ConversationsViewState()
    /**
     * A plain class rather than a data class, so no two instances compare equal.
     */
    class InitialLoadingState : ConversationsViewState()
}
