/*
 * Loads a channel's participants for a sid and renders them sorted by full name. On attach it
 * reads sid from the saved-state bundle. It then either starts a load, if the state is still the
 * initial loading state, or re-renders the current state. The load runs in the presenter's scope
 * and switches to the main context before it renders data or an error.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WorkchatViewMembersPresenter(
    private val channelRepository: WorkchatChannelRepository,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {
    private lateinit var sid: String

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // sid is set only from a non-null savedState, and refreshData needs it to be set before it
        // runs.
        savedState?.let {
            val args = WorkchatViewMembersFragmentArgs.fromBundle(it)
            this.sid = args.sid
        }

        if (state is ViewState.LoadingState.InitialLoadingState) {
            refreshData()
        } else {
            updateState(state)
        }
    }

    private fun refreshData() {
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            val result = runCatching {
                val vm = channelRepository.getConversationBySid(sid)
                vm?.participants?.sortedBy { it.fullName }
            }.onFailure { error ->
                Timber.e(error, "Error fetching channel members")
            }

            result.onSuccess {
                withContext(contextProvider.main) {
                    // A missing conversation yields null participants, which renders as an empty
                    // list rather than as an error.
                    updateState(ViewMembersDataState(it ?: emptyList()))
                }
            }

            result.onFailure {
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }
}
