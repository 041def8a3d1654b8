/*
 * Runs the guided-setup step that lists the team. It loads all users, including pending ones,
 * hides the signed-in user, sorts the rest and prefixes a header, then pushes the list as
 * AddTeamDataState. A DeleteTeamMemberEvent on SharedEventFlow opens a confirm modal, and
 * onConfirmDeleteUser then deletes that user through the repository and drops the row locally.
 * attachView starts the event collector and detachView cancels it, so the two calls must stay
 * paired.
 */
package com.valnotix.wiw.guidedsetup

import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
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

class GuidedScheduleAddYourTeamPresenter(
    private val usersRepository: UsersRepository,
    private val currentUser: User,
    private val appPreferences: AppPreferences,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val application: CynoVioApplication,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {
    /**
     * Kept so that detachView can cancel the collector; without it, each reattach would add
     * another collector.
     */
    private var sharedEventJob: Job? = null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // When a view reattaches with loaded, error or other non-initial state, that state is
        // rendered again and no fetch is made. Only the initial loading state triggers
        // refreshData.
        when (state) {
            !is ViewState.LoadingState.InitialLoadingState -> {
                updateState(state)
            }

            else -> {
                refreshData()
            }
        }

        setupListeners()
    }

    override fun detachView() {
        super.detachView()

        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    private fun setupListeners() {
        // Launched in a scope from the application component rather than the presenter's own
        // scope, which is why it is cancelled by hand in detachView.
        sharedEventJob = Injector.applicationComponent.contextProvider()
                .createScope(Dispatchers.IO)
                .launch {
                    SharedEventFlow
                            .sharedEvents
                            .filterIsInstance<DeleteTeamMemberEvent>()
                            .collectLatest {
                                    // Events that arrive while the state is loading or error are
                                    // dropped. collectLatest cancels an update still waiting for
                                    // the main thread if a newer event arrives.
                                    val currentState = state
                                    if (currentState is AddTeamDataState) {
                                        withContext(contextProvider.main) {
                                            updateState(
                                                    currentState.copy(
                                                            modalState = AddTeamModalState.ConfirmDeleteModalState(
                                                                    it.user
                                                            )
                                                    )
                                            )
                                        }
                                    }
                                }
                }
    }

    fun onRefresh() {
        refreshData()
    }

    private fun refreshData() {
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            // Failures are logged and the error state is rendered in place of the loading view.
            runCatching { usersRepository.listAllUsers(showPending = true) }
                    .onFailure {
                        Timber.e(it, "Failed to fetch employees")
                        withContext(contextProvider.main) { view?.render(ViewState.ErrorState(it)) }
                    }
                    .onSuccess { withContext(contextProvider.main) { displayData(it) } }
        }
    }

    internal fun displayData(employees: List<User>) {
        // Holds mixed items: a header string at index 0, then Users. For example, users [me, bob,
        // Alice] become [header, Alice, bob], because sorting uses the lowercased full name.
        val results = mutableListOf<Any>()

        employees.filter { it.id != currentUser.id }
                .sortedBy { it.fullName.lowercase() }
                .let { results.addAll(it) }

        // The header is added only when at least one other user remains, so a team of just the
        // current user yields an empty list.
        if (results.isNotEmpty()) {
            results.add(0, application.getString(R.string.your_team))
        }

        updateState(AddTeamDataState(results))

    }

    fun onConfirmDeleteUser(user: User) {
        // The modal closes before the request, so a failure shows FailedToDeleteUserViewState and
        // then the error state instead of the modal.
        dismissModal()
        analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.DeleteUser, application)

        scope.launch {
            runCatching { usersRepository.deleteUser(user.id, false) }
                    .onFailure {
                        withContext(contextProvider.main) {
                            view?.render(FailedToDeleteUserViewState(user))
                            view?.render(ViewState.ErrorState(it))
                        }
                    }.onSuccess {
                        (state as? AddTeamDataState)?.let { state ->
                            val newEmployeeList = state.employees
                                    .filter { (it is User && it.id != user.id) || it is String }
                                    .toMutableList()
                            // Only the header is left, so drop it too
                            if (newEmployeeList.size == 1) {
                                newEmployeeList.clear()
                            }
                            // The state is read again only after the delete returns; if it is no
                            // longer AddTeamDataState, the local list is left untouched.
                            // scrollDown=false keeps the list from scrolling after the row is
                            // removed.
                            withContext(contextProvider.main) {
                                updateState(state.copy(newEmployeeList, scrollDown=false))
                            }
                        }
                    }
        }
    }

    /**
     * Does nothing and returns null unless data is loaded.
     */
    fun dismissModal() = (state as? AddTeamDataState)?.let {
        updateState(it.copy(modalState = null))
    }

    /**
     * Backed by a stored preference flag, so the answer persists beyond this presenter.
     */
    fun hasUserBeenPromptedForContactsPermission(): Boolean {
        return appPreferences.hasBeenPromptedForContactsPermission()
    }

    fun setContactsPermissionPromptShown() {
        appPreferences.setHasBeenPromptedForContactsPermission()
    }
}
