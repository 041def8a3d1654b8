/*
 * Drives a review screen where a user checks proposed positions, shift templates and users loaded
 * from the auto-import cache, then uploads them. Loaded data lives in a ReviewDataDataState whose
 * autoImportData is replaced through copies and pushed with updateState on each edit, delete or
 * modal change. Edit, delete and save requests arrive as events on SharedEventFlow, collected in a
 * scope that attachView starts and detachView cancels. Finishing uploads the current data and
 * records analytics, and once success has been shown, the guided schedule status is marked
 * finished and the cache is cleared.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import android.content.Context
import android.os.Bundle

import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.data.autoimport.AutoImportRepository
import com.valnotix.wiw.data.autoimport.models.ProposedPositionViewModel
import com.valnotix.wiw.data.autoimport.models.ProposedShiftTemplateViewModel
import com.valnotix.wiw.data.autoimport.models.ProposedUserViewModel
import com.valnotix.wiw.data.autoimport.models.ProposedViewModel
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

class GuidedScheduleAutoImportReviewDataPresenter(
    private val autoImportRepository: AutoImportRepository,
    private val appPreferences: AppPreferences,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {
    /**
     * Handle to the shared-event collector; it runs in its own scope rather than the presenter's
     * scope, so detachView must cancel it.
     */
    private var sharedEventJob: Job? = null

    /**
     * A state other than InitialLoadingState is re-rendered as it is instead of being reloaded, so
     * already loaded data and edits are kept across attachments; only the initial state triggers
     * loadData.
     */
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            loadData()
        }
        // Called on every attach; detachView cancels the previous job, so a detach and reattach
        // leaves a single collector.
        initListeners()
    }

    override fun detachView() {
        super.detachView()
        // Stops collecting shared events while no view is attached, because this scope is not tied
        // to the presenter's own scope.
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    /**
     * Events are collected on Dispatchers.IO, and each branch switches to contextProvider.main
     * before calling updateState. Each branch acts only when the current state is
     * ReviewDataDataState, so events that arrive while loading or in an error state are ignored.
     */
    private fun initListeners() {
        sharedEventJob = Injector
            .applicationComponent
            .contextProvider()
            .createScope(Dispatchers.IO)
            .launch {
                // collectLatest cancels the handling of an earlier event if a newer one arrives
                // before it finishes.
                SharedEventFlow.sharedEvents.collectLatest { event ->
                    when (event) {
                        is EditAutoImportDataObjectEvent -> {
                            (state as? ReviewDataDataState)?.let { state ->
                                withContext(contextProvider.main) {
                                    // updateLists stays false because opening a modal does not
                                    // change any list.
                                    updateState(
                                        state.copy(
                                            modalState = AutoImportModalState.EditDataObjectModalState(getDataTypeForEditModalState(event.obj)),
                                            updateLists = false
                                        )
                                    )
                                }
                            }
                        }
                        is DeleteAutoImportDataObjectEvent -> {
                            (state as? ReviewDataDataState)?.let { state ->
                                withContext(contextProvider.main) {
                                    // The delete only happens later, through
                                    // onConfirmDeleteAutoImportProposedViewModel; this step just
                                    // asks for confirmation.
                                    updateState(
                                        state.copy(
                                            modalState = AutoImportModalState.ConfirmDeleteModalState(event.obj),
                                            updateLists = false
                                        )
                                    )
                                }
                            }
                        }
                        is SaveChangedAutoImportDataObjectEvent -> {
                            (state as? ReviewDataDataState)?.let { state ->
                                withContext(contextProvider.main) {
                                    // Replace the edited object, matched by id (positions) or uuid (templates, users)
                                    val proposedModel = event.obj
                                    // For example, positions [A(id 1), B(id 2)] saved with B' (id
                                    // 2) become [A, B']. If no entry matches, the list is
                                    // unchanged and the object is not added.
                                    val updatedData = when (proposedModel) {
                                        is ProposedPositionViewModel -> {
                                            val updatedPositions = state.autoImportData.positions.map { model ->
                                                proposedModel.takeIf { model.id == proposedModel.id } ?: model
                                            }
                                            state.autoImportData.copy(positions = updatedPositions)
                                        }
                                        is ProposedShiftTemplateViewModel -> {
                                            val updatedTemplates = state.autoImportData.shiftTemplates.map { model ->
                                                proposedModel.takeIf { model.uuid == proposedModel.uuid } ?: model
                                            }
                                            state.autoImportData.copy(shiftTemplates = updatedTemplates)
                                        }
                                        is ProposedUserViewModel -> {
                                            val updatedUsers = state.autoImportData.users.map { model ->
                                                proposedModel.takeIf { model.uuid == proposedModel.uuid } ?: model
                                            }
                                            state.autoImportData.copy(users = updatedUsers)
                                        }
                                        else -> throw RuntimeException("Must use a valid ProposedViewModel")
                                    }

                                    // Clearing modalState closes the edit dialog, and updateLists
                                    // = true signals that the lists changed.
                                    updateState(
                                        state.copy(
                                            autoImportData = updatedData,
                                            modalState = null,
                                            updateLists = true
                                        )
                                    )
                                }
                            }
                        }
                        else -> { }
                    }
                }
            }
    }

    /**
     * Loading runs in the presenter's scope and switches to main before touching the view. A
     * failure is logged and rendered straight on the view as ErrorState rather than passed through
     * updateState.
     */
    private fun loadData() {
        scope.launch {
            val dataResult = runCatching {
                autoImportRepository.getCachedAutoImportData()
            }.onFailure {
                Timber.e(it, "Failed to fetch auto import data from cache")
            }

            if (dataResult.isSuccess) {
                val data = dataResult.getOrThrow()
                withContext(contextProvider.main) {
                    updateState(ReviewDataDataState(data))
                }
            }

            dataResult.exceptionOrNull()?.let { throwable ->
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(throwable))
                }
            }
        }
    }

    /**
     * Does nothing unless data has been loaded. updateLists is set to true even though no list
     * changes here.
     */
    fun dismissModal() = (state as? ReviewDataDataState)?.let { state ->
        updateState(
            state.copy(
                modalState = null,
                updateLists = true
            )
        )
    }

    /**
     * dismissModal runs first, so the confirm dialog closes before the list changes. Subtypes
     * other than the three listed are only dismissed, and nothing is deleted.
     */
    fun onConfirmDeleteAutoImportProposedViewModel(proposedModel: ProposedViewModel) {
        dismissModal()

        when (proposedModel) {
            is ProposedPositionViewModel -> deletePosition(proposedModel)
            is ProposedShiftTemplateViewModel -> deleteTemplate(proposedModel)
            is ProposedUserViewModel -> deleteUser(proposedModel)
        }
    }

    /**
     * Deleting a position also removes its id from every user that referenced it. For example, a
     * user with positionIds [1, 2] is left with [1] when position 2 is deleted. The other users
     * are passed through unchanged.
     */
    private fun deletePosition(position: ProposedPositionViewModel) = (state as? ReviewDataDataState)?.let { state ->
        val updatedPositionsList = state.autoImportData.positions.filter {
            it.id != position.id
        }

        val updatedUsers = state.autoImportData.users.map { user ->
            if (user.positionIds.contains(position.id)) {
                user.copy(
                    positionIds = user.positionIds.filterNot { it == position.id }
                )
            } else {
                user
            }
        }

        updateState(
            state.copy(
                autoImportData = state.autoImportData.copy(
                    positions = updatedPositionsList,
                    users = updatedUsers
                )
            )
        )
    }

    /**
     * Templates are matched by label here, so every template with the same label as the chosen one
     * is removed.
     */
    private fun deleteTemplate(template: ProposedShiftTemplateViewModel) = (state as? ReviewDataDataState)?.let { state ->
        val updatedTemplatesList = state.autoImportData.shiftTemplates.filter {
            it.label != template.label
        }

        updateState(
            state.copy(
                autoImportData = state.autoImportData.copy(
                    shiftTemplates = updatedTemplatesList,
                )
            )
        )
    }

    private fun deleteUser(user: ProposedUserViewModel) = (state as? ReviewDataDataState)?.let { state ->
        val updatedUsersList = state.autoImportData.users.filter {
            // Users are matched by uuid, so only the chosen user is removed.
            it.uuid != user.uuid
        }

        updateState(
            state.copy(
                autoImportData = state.autoImportData.copy(
                    users = updatedUsersList,
                )
            )
        )
    }

    /**
     * The state is captured when the click happens, so the upload sends the data as it stood at
     * that moment. Returns null and does nothing if the data was never loaded.
     */
    fun onFinishClicked(context: Context) = (state as? ReviewDataDataState)?.let { state ->
        view?.render(ViewState.LoadingState.ActionLoadingState)

        // Analytics records the counts before the upload starts, so they are tracked whatever the
        // upload's result.
        analyticsDispatcher.trackFinishGuidedSetup(
            state.autoImportData.positions.size,
            state.autoImportData.users.size,
            state.autoImportData.shiftTemplates.size,
            context
        )

        scope.launch {
            val dataResult = runCatching {
                autoImportRepository.uploadImportData(state.autoImportData, context)
            }.onFailure {
                Timber.e(it, "Error uploading auto import data")
            }

            // On success, only DataUploadedSuccessfullyState is rendered. The preference and cache
            // updates wait until the view calls onSuccessRendered.
            if (dataResult.isSuccess) {
                withContext(contextProvider.main) {
                    view?.render(DataUploadedSuccessfullyState)
                }
            }

            dataResult.exceptionOrNull()?.let { throwable ->
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(throwable))
                }
            }
        }
    }

    /**
     * The finished flag is written to preferences synchronously, before the cache clear is
     * launched in the presenter's scope.
     */
    fun onSuccessRendered() {
        val guidedScheduleStatus = appPreferences.guidedScheduleStatus.copy(finished = true)
        appPreferences.guidedScheduleStatus = guidedScheduleStatus

        scope.launch {
            autoImportRepository.clearCache()
        }
    }

    /**
     * Shift templates get the currently loaded positions along with them, or an empty list when no
     * data is loaded. Any other ProposedViewModel subtype throws IllegalStateException.
     */
    private fun getDataTypeForEditModalState(proposedModel: ProposedViewModel): GuidedSetupAutoImportEditObjectDialogFragment.DataType {
        return when (proposedModel) {
            is ProposedPositionViewModel -> {
                GuidedSetupAutoImportEditObjectDialogFragment.DataType.Position(proposedModel)
            }
            is ProposedShiftTemplateViewModel -> {
                val positions = (state as? ReviewDataDataState)?.autoImportData?.positions ?: emptyList()
                GuidedSetupAutoImportEditObjectDialogFragment.DataType.ShiftTemplate(proposedModel, positions)
            }
            is ProposedUserViewModel -> {
                GuidedSetupAutoImportEditObjectDialogFragment.DataType.User(proposedModel)
            }
            else -> throw IllegalStateException("Must use a valid ProposedViewModel")
        }
    }
}
