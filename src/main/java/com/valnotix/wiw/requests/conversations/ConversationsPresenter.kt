/*
 * Loads a shift or time-off request with its message thread, sends replies, and passes each result
 * to the attached view as a ConversationsViewState. attachView fills in the request id and type
 * from the saved bundle when they are not yet set. It then either re-renders the kept state or
 * starts a load. Loads and sends run as Rx singles composed with the scheduler provider, and their
 * disposables are cleared on detach. Every state change goes through updateState, which renders to
 * the current view if there is one and stores the state so a later attach can replay it.
 */
package com.valnotix.wiw.requests.conversations

import android.os.Bundle
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.model.Account
import com.cynovio.core.model.Message
import com.cynovio.core.model.User
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.rx2.rxSingle

class ConversationsPresenter constructor(
    private val requestsRepository: RequestsRepository,
    private val currentUser: User,
    private val account: Account,
    appPreferences: AppPreferences,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<ConversationsView>() {

    /**
     * Stays null until it is set directly or read from the saved bundle, and while it is null,
     * refreshData and onMessageAdded do nothing.
     */
    internal var requestId: Long? = null
    internal var requestType: Int? = null

    private val disposables = CompositeDisposable()

    /**
     * Starts as InitialLoadingState so the first attachView triggers a load, and any other value
     * is replayed instead of fetching again.
     */
    internal var state: ConversationsViewState = ConversationsViewState.InitialLoadingState()
    internal var view: ConversationsView? = null
    /**
     * Read once at construction, so a presenter kept across configuration changes keeps the value
     * it first saw.
     */
    private var is24HourTime = appPreferences.is24HourTime()

    override fun attachView(view: ConversationsView, savedInstance: Bundle?) {
        this.view = view
        // Bundle values are taken only when the field is still unset, and an id of 0 or less,
        // including the -1 default for a missing key, becomes null.
        if (requestId == null) {
            requestId = savedInstance
                ?.getLong("$CONVERSATIONS_PREFIX.key.requestId", -1L)
                ?.let { if (it > 0) it else null }
        }
        if (requestType == null) {
            requestType = savedInstance
                ?.getInt("$CONVERSATIONS_PREFIX.key.requestType", -1)
                ?.let { if (it >= 0) it else null }
        }

        // A kept presenter re-renders its last state on the new view, for example after rotation,
        // instead of loading again.
        if (state !is ConversationsViewState.InitialLoadingState)
            updateState(state)
        else
            refreshData()
    }

    override fun detachView() {
        super.detachView()
        this.view = null
        // The presenter is retained across configuration changes, so keep the container reusable
        disposables.clear()
    }

    fun onSwipeRefresh() {
        refreshData()
    }

    fun onMessageAdded(content: String) {
        val requestId = requestId ?: return
        val requestType = requestType ?: return

        val messageReplying = Message.Companion.Builder(content)
        // The reply carries the swap id for shift requests and the request id otherwise, and the
        // same check tells the repository which kind of request it is.
        val message = if (requestType == VIEW_TYPE_SHIFT_REQUEST)
            messageReplying.setSwapId(requestId).build()
        else
            messageReplying.setRequestId(requestId).build()

        val replySingle = requestsRepository.sendMessage(
            message,
            requestType == VIEW_TYPE_SHIFT_REQUEST
        ).compose(schedulerProviderV2.singleScheduler())

        // On success the message is appended in place to the shown view model, and the
        // conversation is re-rendered with the keyboard hidden, the text cleared and the list
        // scrolled to the bottom. If no DataState is shown yet, nothing is rendered.
        val disposable = replySingle.subscribe { message, error ->
            if (message != null) {
                val currentState = state
                if (currentState is ConversationsViewState.DataState) {
                    val viewModel = currentState.viewModel
                    when (viewModel) {
                        is RequestVM.ShiftRequestVM -> viewModel.addMessage(message)
                        is RequestVM.TimeOffRequestVM -> viewModel.addMessage(message)
                        else -> Unit
                    }

                    displayConversation(
                        currentState.viewModel,
                        shouldHideKeyboard = true,
                        shouldClearMessageText = true,
                        shouldScrollToBottom = true
                    )
                }
            }
            // A failure replaces whatever was shown with ErrorState.
            if (error != null) {
                updateState(ConversationsViewState.ErrorState(error))
            }
        }
        disposables.add(disposable)
    }

    private fun refreshData() {
        val requestId = requestId ?: return
        val requestType = requestType ?: return

        // A type other than the two known codes loads nothing and leaves the state unchanged.
        if (requestType == VIEW_TYPE_SHIFT_REQUEST) refreshShiftRequest(requestId)
        else if (requestType == VIEW_TYPE_TIME_OFF_REQUEST) refreshTimeOffRequest(requestId)
    }

    private fun refreshShiftRequest(requestId: Long) {
        val request = requestsRepository
            .getShiftRequestSingle(requestId)
            .compose(schedulerProviderV2.singleScheduler())

        val disposable = request.subscribe { viewModel, error ->
            if (viewModel != null) {
                displayConversation(viewModel)
            }
            if (error != null) {
                updateState(ConversationsViewState.ErrorState(error))
            }
        }

        disposables.add(disposable)
    }

    private fun refreshTimeOffRequest(requestId: Long) {
        // A null from the repository becomes an IllegalArgumentException, so the subscriber
        // receives it as an error and renders ErrorState.
        val request = rxSingle {
            requestsRepository.getTimeOffRequest(requestId)
                ?: throw IllegalArgumentException("invalid requestId=$requestId")
        }.compose(schedulerProviderV2.singleScheduler())

        val disposable = request.subscribe { viewModel, error ->
            if (viewModel != null) {
                displayConversation(viewModel)
            }
            if (error != null) {
                updateState(ConversationsViewState.ErrorState(error))
            }
        }

        disposables.add(disposable)
    }

    private fun displayConversation(
        viewModel: RequestVM,
        shouldHideKeyboard: Boolean = false,
        shouldClearMessageText: Boolean = false,
        shouldScrollToBottom: Boolean = false
    ) {
        // The flags default to false, so a plain load renders without touching the keyboard, the
        // message text or the scroll position.
        val dataState = ConversationsViewState.DataState(
            viewModel,
            currentUser = currentUser,
            account = account,
            shouldHideKeyboard = shouldHideKeyboard,
            shouldClearMessageText = shouldClearMessageText,
            shouldScrollToBottom = shouldScrollToBottom,
            is24HourTime = is24HourTime
        )
        updateState(dataState)
    }

    /**
     * The state is rendered before it is stored, and with no view attached it is still stored for
     * replay on the next attachView.
     */
    private fun updateState(newState: ConversationsViewState) {
        view?.render(newState)
        this.state = newState
    }
}
