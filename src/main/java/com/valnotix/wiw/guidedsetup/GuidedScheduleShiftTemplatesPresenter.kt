/*
 * Loads the shift templates from the repository and publishes them as a ShiftTemplateDataState
 * that holds a header title and the templates sorted by id. It also drives the delete flow: a
 * DeleteTemplateEvent from the shared event bus opens a confirm modal, and confirming it deletes
 * the template remotely and removes it from the list. attachView either restores the existing
 * state or starts a load, then subscribes to events. detachView cancels that subscription.
 */
package com.valnotix.wiw.guidedsetup

import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.ShiftTemplateVM
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import timber.log.Timber

class GuidedScheduleShiftTemplatesPresenter(
    private val shiftTemplatesRepository: ShiftTemplatesRepository,
    private val application: CynoVioApplication,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    private var sharedEventJob: Job? = null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // Any state other than the initial loading one is re-rendered as it stands, so
        // re-attaching does not fetch the data again.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            loadData()
        }
        setupListeners()
    }

    override fun detachView() {
        super.detachView()
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    private fun setupListeners() {
        // This job runs in its own IO scope rather than the presenter's scope, so detachView must
        // cancel it explicitly.
        sharedEventJob = Injector.applicationComponent.contextProvider().createScope(Dispatchers.IO).launch {
            SharedEventFlow.sharedEvents.filterIsInstance<DeleteTemplateEvent>()
                .collectLatest { event ->
                    (state as? ShiftTemplateDataState)?.let {
                        withContext(contextProvider.main) {
                            // Events are ignored unless data is loaded. collectLatest drops the
                            // handling of an earlier event if a newer one arrives first.
                            updateState(it.copy(modalState = ShiftTemplateModalState.ConfirmDeleteModalState(event.template)))
                        }
                    }
                }
        }
    }

    fun refresh() {
        loadData(scrollDown = true)
    }

    /**
     * Returns null, and changes nothing, when the state is not a data state.
     */
    fun dismissModal(): Unit? =
        (state as? ShiftTemplateDataState)?.let {
            updateState(it.copy(modalState = null))
        }

    private fun loadData(scrollDown: Boolean = false) {
        // Loading is rendered directly on the view and does not go through updateState.
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            runCatching {
                // Both onFailure handlers run on an error: the first logs it and the second
                // publishes an ErrorState on the main context.
                shiftTemplatesRepository.listShiftTemplates()
            }.onFailure { error ->
                Timber.e(error, "Error loading shift templates")
            }.onSuccess { shiftTemplates ->
                withContext(contextProvider.main) {
                    displayData(shiftTemplates, scrollDown)
                }

            }.onFailure { error ->
                withContext(contextProvider.main) {
                    updateState(ViewState.ErrorState(error))
                }
            }
        }
    }

    private fun displayData(shiftTemplates: List<ShiftTemplateVM>, scrollDown: Boolean) {
        // The list is typed Any so that a String header can sit in front of the templates. For
        // example, ids 7 and 3 become [title, 3, 7], while an empty result stays empty with no
        // header.
        val sortedShiftVMs = shiftTemplates.sortedBy { it.id }.toMutableList<Any>()
        if (sortedShiftVMs.isNotEmpty()) {
            val sectionTitle = application.getString(R.string.your_shift_templates)
            sortedShiftVMs.add(0, sectionTitle)
        }
        val newState = ShiftTemplateDataState(sortedShiftVMs, scrollDown)
        updateState(newState)
    }

    fun onConfirmDeleteTemplate(template: ShiftTemplateVM) {
        dismissModal()

        scope.launch {
            runCatching {
                shiftTemplatesRepository.deleteShiftTemplate(template.id)
            }.onFailure { error ->
                withContext(contextProvider.main) {
                    // Two renders follow in order: first the template that failed to delete, then
                    // the generic error.
                    view?.render(FailedToDeleteTemplateViewState(template))
                    view?.render(ViewState.ErrorState(error))
                }
            }.onSuccess {
                // If the state changed away from loaded data while the delete ran, the result is
                // dropped.
                val dataState = state as? ShiftTemplateDataState ?: return@launch
                // This keeps the header string and every template except the deleted one; [title,
                // 5] minus id 5 leaves only [title].
                val newShiftTemplates = dataState.shiftTemplates.filter { item ->
                    (item is ShiftTemplateVM && item.id != template.id) || item is String
                }.toMutableList()
                //if the only element in the list is the header string we should remove the header
                if (newShiftTemplates.size == 1) {
                    newShiftTemplates.clear()
                }
                withContext(contextProvider.main) {
                    updateState(dataState.copy(shiftTemplates = newShiftTemplates, scrollDown = false))
                }
            }
        }
    }
}
