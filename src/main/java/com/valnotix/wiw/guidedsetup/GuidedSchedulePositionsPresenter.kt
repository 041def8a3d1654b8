/*
 * Loads the account's industry suggestions and the already saved positions, builds one list of
 * header strings and GuidedSchedulePositionListVM rows, and renders it as view state. Position
 * selection events from SharedEventFlow then toggle each name: it is saved when absent from
 * addedPositions and deleted when present. addedPositions is shared by the initial load, the
 * toggle and the custom-position path, and addedCustomPosition records whether the custom header
 * is already in the list. attachView loads or restores state before starting the listener, and
 * detachView cancels it.
 */
package com.valnotix.wiw.guidedsetup

import android.os.Bundle

import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance

import timber.log.Timber

class GuidedSchedulePositionsPresenter(
    private val positionsRepository: PositionsRepository,
    private val account: Account,
    private val application: CynoVioApplication,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Local record of saved positions; updatePosition matches names against it to choose between
     * save and delete, so it must stay in step with the server.
     */
    private val addedPositions = mutableListOf<PositionVM>()
    /**
     * Set once the custom header is in the list, so later custom additions do not add a second
     * header.
     */
    private var addedCustomPosition = false
    private var sharedEventJob: Job? = null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // On reattach, an existing data or error state is shown again without fetching.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            // If custom positions have previously been retrieved OR errored, display that instead
            updateState(state)
        } else {
            refreshData()
        }
        setupListeners()
    }

    override fun detachView() {
        super.detachView()
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    private fun setupListeners() {
        // The job is kept so detachView can cancel it.
        sharedEventJob = Injector.applicationComponent.contextProvider().createScope(Dispatchers.IO).launch {
            SharedEventFlow.sharedEvents
                .filterIsInstance<PositionSelectedEvent>()
                .debounce(250)
                .collectLatest {
                    updatePosition(it.positionListVM.title)
                }
        }
    }

    private fun refreshData() {
        scope.launch {
            // Both fetches share one runCatching, so a failure in either one shows the error state
            // instead of a partial list.
            val positionsAsync: Result<Pair<List<String>, List<PositionVM>>> = runCatching {
                val suggestedPositions = positionsRepository.getSuggestedPositions(account.industryId)
                val customPositions = positionsRepository.listAllPositions()

                suggestedPositions to customPositions
            }

            positionsAsync.exceptionOrNull()?.let {
                Timber.e(it, "Unable to load suggested positions for industry")
            }

            positionsAsync.onSuccess {
                // Clearing before adding keeps a repeated load from duplicating entries.
                addedPositions.clear()
                addedPositions.addAll(it.second)
                // prepareData updates view state, so it runs on the main context.
                withContext(contextProvider.main) {
                    prepareData(it.first, it.second)
                }
            }

            positionsAsync.exceptionOrNull()?.let {
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }

    private fun prepareData(suggestedPositions: List<String>, customPositions: List<PositionVM>) {
        val suggestedPositionsHeader = application.getString(R.string.suggested_positions)
        val customPositionsHeader = application.getString(R.string.custom_positions)

        // Holds String headers and GuidedSchedulePositionListVM rows in display order.
        val positionList = mutableListOf<Any>()
        positionList.add(suggestedPositionsHeader)

        positionList.addAll(suggestedPositions.map {
            GuidedSchedulePositionListVM(it)
        })

        // The custom header appears only when positions exist; for example, 3 suggestions and no
        // custom positions give 4 items.
        if (customPositions.isNotEmpty()) {
            positionList.add(customPositionsHeader)
            positionList.addAll(customPositions.map {
                GuidedSchedulePositionListVM(it.name, true)
            })
            addedCustomPosition = true
        }

        updateState(GuidedSchedulePositionsDataState(positionList))
    }

    private fun updatePosition(positionName: String) {
        // The lookup runs before the coroutine starts, so it sees addedPositions as it is at the
        // moment of selection.
        val existingPosition = addedPositions.find { it.name == positionName }

        scope.launch {
            if (existingPosition == null) {
                analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.SelectSuggestedPosition, application)
                // Save failures are ignored; the position is only tracked when saved
                val result = runCatching { positionsRepository.savePosition(PositionVM(positionName)) }
                result.getOrNull()?.let { addedPositions.add(it) }
            } else {
                // On a failed delete the entry stays, so the next selection of that name tries the
                // delete again.
                val result = runCatching { positionsRepository.deletePosition(existingPosition.id) }
                if (result.isSuccess) {
                    addedPositions.remove(existingPosition)
                }
            }
        }
    }

    /**
     * Does nothing unless data is shown and position is non-null; it appends the header the first
     * time, then the row, and asks the view to scroll down.
     */
    fun onAddCustomPosition(position: PositionVM?) =
        (state as? GuidedSchedulePositionsDataState)?.let { state ->
            if (position != null) {
                val updatedPositions = state.positions.toMutableList()
                if (!addedCustomPosition) {
                    val customPositionHeaderTitle = application.getString(R.string.custom_positions)
                    updatedPositions.add(customPositionHeaderTitle)
                    addedCustomPosition = true
                }
                updatedPositions.add(GuidedSchedulePositionListVM(position.name, true))
                addedPositions.add(position)
                updateState(state.copy(positions = updatedPositions, scrollDown = true))
            }
        }
}
