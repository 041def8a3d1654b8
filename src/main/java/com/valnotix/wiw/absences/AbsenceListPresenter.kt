package com.valnotix.wiw.absences

import android.content.Context
import android.os.Bundle
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Presenter that fetches absences through useCase on its coroutine scope and turns each outcome
 * into a ViewState. Data states go through updateState, while loading and error states are only
 * rendered on the attached view.
 */
class AbsenceListPresenter(private val useCase: AbsenceListUseCase,
                           private val currentUser: User,
                           private val account: Account,
                           private val absenceLogger: (String) -> Unit,
                           private val appPreferences: AppPreferences,
                           private val contextProvider: CoroutineContextProvider) : RenderableViewPresenter(
    contextProvider
) {

    /**
     * Read once at construction, so a change to the preference is not seen until a new presenter
     * is built.
     */
    private val is24HourTime = appPreferences.is24HourTime()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // Logged on every attach, including when the view is recreated and no fetch happens.
        absenceLogger.invoke("absencesList")

        // If state already exists, the view is being recreated
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            // First attach: force a fresh fetch instead of any cached data.
            refreshData(true)
        }
    }

    /**
     * showLoading is false only when the caller has already rendered its own loading state.
     * refreshOlder makes a successful refresh also reload the older page.
     */
    private fun refreshData(forceRefresh: Boolean = false, showLoading: Boolean = true, refreshOlder: Boolean = false) {
        if (showLoading) {
            view?.render(ViewState.LoadingState.InitialLoadingState)
        }

        scope.launch {
            // runCatching turns a failed fetch into a Result, so the error is logged here and then
            // rendered below instead of escaping the coroutine.
            val resultOrError = runCatching { useCase.buildDataList(forceRefresh) }.onFailure {
              Timber.e(it, "Failed to fetch absences")
            }

            // If successful, update state.
            if (resultOrError.isSuccess) {
                val list = resultOrError.getOrThrow()
                // The fetch may run off the main thread, so state and view updates are switched
                // back to the main context.
                withContext(contextProvider.main) {
                    updateState(AbsenceListDataState(list))

                    if (refreshOlder) {
                        // Passes whether the fresh list is empty to the older-data request.
                        loadOlderData(list.isEmpty())
                    }
                }
            }

            // On failure, show the error
            resultOrError.onFailure {
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }

    /**
     * Appends older absences to the current list. If the state is not an AbsenceListDataState when
     * the result arrives, the result is dropped without any update.
     */
    fun loadOlderData(isEmptyList: Boolean = false) {
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            val resultOrError =
                runCatching { useCase.buildOlderDataList(isEmptyList, true) }.onFailure {
                    Timber.e(it, "Failed to load older absences")
                }

            // If successful, update state.
            if (resultOrError.isSuccess) {
                val list = resultOrError.getOrThrow()
                (state as? AbsenceListDataState)?.let { previousState ->
                    val currentList: MutableList<AbsenceListViewModel> = previousState.viewModels.toMutableList()
                    // Only a trailing LoadOlderAbsences entry is removed, so the older page
                    // follows the last real item. Example: [A, B, LoadOlder] plus [C, D] gives [A,
                    // B, C, D].
                    if (currentList.isNotEmpty()) {
                        if (currentList[currentList.lastIndex] is AbsenceListViewModel.LoadOlderAbsences) {
                            currentList.removeAt(currentList.lastIndex)
                        }
                    }
                    val newList = currentList + list
                    withContext(contextProvider.main) {
                        // copy keeps any other fields of the previous state and sets its second
                        // property to true.
                        updateState(previousState.copy(newList, true))
                    }
                }
            }

            // On failure, show the error
            resultOrError.onFailure {
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }

    fun onSwipeRefresh() {
        // If older absences were showing, the refresh reloads them too, so a swipe does not drop
        // them from the list.
        val showOlder = (state as? AbsenceListDataState)?.showingOlder ?: false
        view?.render(ViewState.LoadingState.ActionLoadingState)
        // showLoading is false because the lighter ActionLoadingState was just rendered, and the
        // full initial loading state would replace it.
        refreshData(true, false, showOlder)
    }


    /**
     * Returns "" when the state holds no data or the model gives null. Any item other than
     * SMAAbsence or EmployeeAbsence, such as LoadOlderAbsences, throws.
     */
    fun getDetailStringForItem(item: AbsenceListViewModel, context: Context): String {
        (state as? AbsenceListDataState)?.let {
            val absenceViewModel: AbsenceViewModel
            val showFullDate: Boolean
            when (item) {
                is AbsenceListViewModel.SMAAbsence -> {
                    absenceViewModel = item.model
                    showFullDate = item.showFullDate
                }
                is AbsenceListViewModel.EmployeeAbsence -> {
                    absenceViewModel = item.model
                    showFullDate = item.showFullDate
                }
                else -> throw Exception("Invalid item type")
            }
            absenceViewModel.getDetailStringForItem(showFullDate = showFullDate,
                currentUser = currentUser,
                account = account,
                is24HourTime = is24HourTime,
                context = context)?.let { return it }
        }

        return ""
    }


}
