/*
 * Shows the work-chat channel list. On attach it either re-renders a state it already holds or
 * starts a load. refreshData streams conversations from the repository, puts the account's main
 * conversation first and pushes a ConversationDataState on the main context, turning any failure
 * into an ErrorState. Each refresh cancels the previous collection job.
 */
package com.valnotix.wiw.workchat

import android.annotation.SuppressLint
import android.os.Bundle
import com.valnotix.wiw.chat.WorkChatCacheManager
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

class ChannelListPresenter(
	private val conversationRepository: WorkchatChannelRepository,
	private val workChatCacheManager: WorkChatCacheManager,
	private val contextProvider: CoroutineContextProvider,
	private val appPreferences: AppPreferences,
	private val account: Account
) : RenderableViewPresenter(contextProvider) {
	private var refreshJob: Job? = null

	@SuppressLint("MissingSuperCall")
	override fun attachView(view: RenderableView, savedState: Bundle?) {
		super.attachView(view, savedState)
		// Reattaching with existing data re-renders it without fetching; only the initial loading
		// state starts a load.
		if (state !is ViewState.LoadingState.InitialLoadingState) {
			updateState(state)
		} else {
			refreshData()
		}
	}

	/**
	 * Gets a list of [ConversationVM] after an optional refresh on all messages and
	 * renders that list, with the main conversation placed first.
	 *
	 * @param forceRefresh determines whether the cache manager reaches out to its
	 * data sources for updated conversations/messages before loading.
	 */
	fun refreshData(forceRefresh: Boolean = false) {
		view?.render(ViewState.LoadingState.InitialLoadingState)
		// Cancelling first stops an older collector from overwriting the state with a stale list.
		refreshJob?.cancel()
		refreshJob = scope.launch {
			try {
				if (forceRefresh) {
					// Runs before collection starts, so the first list already reflects the
					// refreshed data.
					workChatCacheManager.refresh()
				}
				conversationRepository.getConversationsWithUpdates()
					.distinctUntilChanged()
					.collect { channelList ->
						Timber.v("WorkChat data conversationsWithMessages ${channelList.joinToString { "${it.lastMessageIndex} ${it.lastReadMessageIndex}" }}")
						// For example, [A, Mine, C] becomes [Mine, A, C]; the other conversations
						// keep their order.
						val myChannelViewModel =
							channelList.firstOrNull { it.isMainConversation(account.id) }
						if (myChannelViewModel != null) {
							val modifiableChannelList = channelList.toMutableList()
							// Remove my channel view model
							modifiableChannelList -= myChannelViewModel

							// Inject my channel view model at the front of the list.
							modifiableChannelList.add(0, myChannelViewModel)
							// Collection runs in the presenter scope, so each state update
							// switches to the main context.
							withContext(contextProvider.main) {
								updateState(
									ConversationDataState(modifiableChannelList)
								)
							}
						} else {
							withContext(contextProvider.main) {
								updateState(
									ConversationDataState(channelList)
								)
							}
						}
					}

			} catch (error: Throwable) {
				// A failure in the cache refresh or in the flow ends collection, and the view gets
				// an ErrorState instead.
				Timber.e(error, "Error fetching conversation list.")
				withContext(contextProvider.main) {
					updateState(ViewState.ErrorState(error))
				}
			}
		}
	}

	fun shouldShowWelcomeMessage(): Boolean {
		return appPreferences.shouldShowWorkChatWelcomeDialog()
	}

	fun setWelcomeDialogShown() {
		appPreferences.setShouldShowWorkChatWelcomeDialog(shouldShow = false)
	}
}
