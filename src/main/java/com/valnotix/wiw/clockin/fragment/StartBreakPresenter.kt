/*
 * Chooses the break screen for a user from that user's punch state. Attaching a view re-renders
 * the held state or, while still initially loading, fetches the punch state in the presenter's
 * scope. Scheduled breaks give a list state, none give the unscheduled-breaks state, and failures
 * are logged and rendered as errors.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import com.valnotix.wiw.data.punchstate.PunchStateQueryBuilder
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@OpenForTesting
open class StartBreakPresenter(
    private val user: User,
    private val punchStateRepository: PunchStateRepository,
    private val coroutineContextProvider: CoroutineContextProvider
) : RenderableViewPresenter(coroutineContextProvider) {

    override fun attachView(view: RenderableView, state: Bundle?) {
        super.attachView(view, state)
        this.view = view

        // Any state past initial loading, such as on a view re-attach, is rendered again without a
        // new fetch.
        if (this.state !is ViewState.LoadingState.InitialLoadingState) {
            view.render(this.state)
        } else {
            refreshData()
        }
    }

    override fun saveState(state: Bundle) {
        // No-op
    }

    override fun detachView() {
        this.view = null
    }

    private fun refreshData() = scope.launch {
        // runCatching turns any exception from building the query or calling the repository into a
        // failed result, handled below.
        val result = runCatching {
            val quiery = PunchStateQueryBuilder().userId(user.id)
            punchStateRepository.getPunchState(quiery)
        }

        result.onSuccess { punchState ->
            val scheduledBreaks = punchState.scheduledBreaks ?: emptyList()
            if (scheduledBreaks.isNotEmpty()) {
                updateState(ShowScheduledBreaksListDataState(scheduledBreaks))
            } else {
                updateState(ShowUnscheduledBreaksViewState)
            }
        }

        result.onFailure { error ->
            Timber.d(error, "caught exception trying to get punch state")
            displayError(error)
        }
    }

    /**
     * Rendering is switched to the main context and skipped when no view is attached, as after
     * detachView.
     */
    private suspend fun displayError(ex: Throwable) = withContext(coroutineContextProvider.main) {
        view?.render(ViewState.ErrorState(ex))
    }
}
