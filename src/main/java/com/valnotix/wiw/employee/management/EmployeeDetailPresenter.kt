/*
 * Loads one employee's details for a RenderableView and drives the availability and delete flows
 * from the current view state. attachView reads the user id and guided-schedule flag from the
 * saved bundle, listens on RxBus2 for RefreshEmployee events, and either starts a fetch or
 * re-renders the state it already holds. fetchData combines the user, filtered positions, tags,
 * locations and Rippling match into an EmployeeDetailVM on the coroutine scope, then switches to
 * the main context to update state. Most actions first cast state to EmployeeDetailDataState and
 * do nothing before data has loaded.
 */
package com.valnotix.wiw.employee.management

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.availability.AvailabilityActivity
import com.valnotix.wiw.availability.EditableUser
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.shifts.ShiftsRequestBuilder
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.employee.RefreshEmployee
import com.valnotix.wiw.integrations.IntegrationsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.util.WorkplaceUserUtils
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

import timber.log.Timber

@SuppressLint("MissingSuperCall")
class EmployeeDetailPresenter(
        private val usersRepository: UsersRepository,
        private val positionsRepository: PositionsRepository,
        private val tagsRepository: TagsRepository,
        private val locationsRepository: LocationsRepository,
        private val shiftsRepository: ShiftsRepository,

        private val integrationsRepository: IntegrationsRepository,
        private val appPreferences: AppPreferences,
        private val featureRouter: FeatureRouter,
        private val currentUser: User,

        private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Stays null only when attachView received a null bundle; fetchData then shows loading and
     * starts no request.
     */
    private var userId: Long? = null

    /**
     * Holds the RxBus2 subscription so that detachView can drop it.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // Bundle.getLong returns 0 when the key is absent, so a bundle without the id yields 0,
        // not null.
        userId = savedState?.getLong("com.valnotix.wiw.user.detail.args.id")
        showGuidedScheduleTooltip = savedState?.getBoolean("com.valnotix.wiw.user.detail.args.fromGuidedSchedule") ?: false
        // Any RefreshEmployee event forces a refetch while the view is attached, including the one
        // deleteUser sends after a deletion.
        disposables.add(RxBus2
                .toObservable()
                .filter { it is RefreshEmployee }
                .subscribe { fetchData(true) })

        // Only the initial loading state triggers a fetch; on reattach with loaded data, the
        // existing state is rendered again without a network call.
        if (state is ViewState.LoadingState.InitialLoadingState) {
            fetchData()
        } else {
            updateState(state)
        }
    }

    override fun detachView() {
        super.detachView()
        // clear() rather than dispose() keeps the container usable, so a later attachView can add
        // a new subscription.
        disposables.clear()
    }

    /**
     * Loading is rendered before the userId check, so a null id leaves the view in the loading
     * state.
     */
    private fun fetchData(forceRefresh: Boolean = false) {
        view?.render(ViewState.LoadingState.InitialLoadingState)
        userId?.let { userId ->
            scope.launch {
                // A failure in the user, positions, tags or locations calls aborts the whole model
                // and renders an error. A Rippling lookup failure is swallowed inside
                // getRipplingIntegrationUserMatch instead.
                val viewModel: EmployeeDetailVM = try {
                    // May be null; the comparison with true when building the model turns null
                    // into false.
                    val isRipplingUserMatched = getRipplingIntegrationUserMatch(userId)
                    val user = usersRepository.getUserById(userId, forceRefresh)
                    EmployeeDetailVM(
                        user = user,
                        positions = positionsRepository
                            .listAllPositions(forceRefresh).filter { user.positions?.contains(it.id) ?: false },
                        tags = if (currentUser.isSMAH()) {
                            // Tags are requested only when isSMAH() is true for the current user;
                            // otherwise the list is empty.
                            tagsRepository.listTagsForUser(userId, forceRefresh)
                        } else {
                            listOf()
                        },
                        locations = if (featureRouter.isReverseTrial()) {
                            // In a reverse trial, locations are skipped entirely rather than
                            // filtered.
                            listOf()
                        } else {
                            locationsRepository.listAllLocations(forceRefresh)
                                .filter { user.locations?.contains(it.id) ?: false }
                        },
                        isRipplingUserMatched = isRipplingUserMatched == true
                    )
                } catch (error: Throwable) {
                    Timber.e(error, "Error fetching employee detail information.")
                    // Rendering is moved to the main context because the coroutine may run
                    // elsewhere.
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(error))
                    }
                    return@launch
                }

                withContext(contextProvider.main) {
                    // tagsEnabled and showGuidedScheduleTooltip are read at the moment the state
                    // is built, not when the fetch started.
                    updateState(EmployeeDetailDataState(viewModel, tagsEnabled = featureRouter.isTagsEnabled(),
                        showGuidedScheduleTooltip = showGuidedScheduleTooltip))
                }
            }
        }
    }

    /**
     * Returns false when the integration preference is off, null when the match request throws,
     * and otherwise the fetched matched flag.
     */
    suspend fun getRipplingIntegrationUserMatch(userId: Long): Boolean? {
        if (!appPreferences.isRipplingIntegrationEnabled()) {
            return false
        }

        val ripplingIntegrationUserMatch = try {
            // Fetch the RipplingUserMatch model to determine if the employee is Rippling mapped
            integrationsRepository.getRipplingIntegrationUserMatch(userId)
        } catch (error: Throwable) {
            // Rippling integration user match information unavailable
            Timber.e(error, "Error fetching Rippling integration user match for userId=$userId")
            null
        }

        return ripplingIntegrationUserMatch?.matched
    }

    fun isReverseTrialAccount() = featureRouter.isReverseTrial()

    /**
     * Returns false until data has loaded, because the cast yields null for any other state.
     */
    fun isEditVisible(): Boolean = (state as? EmployeeDetailDataState)
            ?.let { dataState ->
                WorkplaceUserUtils.thisUserCanEditOtherDetails(currentUser, dataState.model.user)
            } ?: false

    /**
     * Needs edit permission and also excludes the current user and admins. For example, an
     * editable admin gives false.
     */
    fun isDeleteVisible(): Boolean =
            if (isEditVisible()) {
                (state as? EmployeeDetailDataState)?.let {
                    currentUser.id != it.model.user.id &&
                            it.model.user.role != User.Role.ADMIN
                } ?: false
            } else {
                false
            }

    /**
     * Evaluates to null and launches nothing when no data is loaded; otherwise the view receives
     * the intent to start.
     */
    fun onViewAvailabilityClicked(context: Context) =
        (state as? EmployeeDetailDataState)?.let { dataState ->
            val user = EditableUser(dataState.model.user.id, dataState.model.user.fullName)
            val intent = AvailabilityActivity.IntentBuilder(context)
                    .withUser(user)
                    .build()
            view?.render(LaunchIntentState(intent))
        }

    fun dismissModal() =
        (state as? EmployeeDetailDataState)?.let {
            // Only the modal is cleared; the loaded model is kept.
            updateState(it.copy(modalState = null))
        }

    fun onDeleteClicked() {
        (state as? EmployeeDetailDataState)?.let { dataState ->
                if (dataState.model.isRipplingUserMatched) {
                    // A Rippling-matched user is not deleted here; an error state is rendered and
                    // the stored state is left unchanged.
                    view?.render(DeleteUserRipplingErrorState)
                } else {
                    // Pending users skip the shift lookup and go straight to the simple delete
                    // modal.
                    if (dataState.model.user.isPending()) {
                        updateState(dataState.copy(modalState = ModalState.SimpleDeleteModalState))
                    } else scope.launch {
                        val shifts = try {
                            // The lookup covers the user's shifts from now to one year ahead,
                            // without forcing a refresh.
                            shiftsRepository.listShifts(
                                    ShiftsRequestBuilder()
                                            .userIds(listOf(dataState.model.user.id))
                                            .startDate(DateTime.now())
                                            .endDate(DateTime.now().plusYears(1)),
                                    false)
                        } catch (error: Throwable) {
                            Timber.e(error, "Error fetching future shifts")
                            withContext(contextProvider.main) {
                                view?.render(ViewState.ErrorState(error))
                            }
                            return@launch
                        }
                        withContext(contextProvider.main) {
                            // An empty result gives the simple modal; one or more shifts give the
                            // future-shifts modal.
                            val modal = if (shifts.isEmpty()) {
                                ModalState.SimpleDeleteModalState
                            } else {
                                ModalState.FutureShiftsDeleteModalState
                            }
                            // dataState was captured before the launch, so the modal is set on
                            // that snapshot and overwrites any state change made while the request
                            // ran.
                            updateState(dataState.copy(modalState = modal))
                        }
                    }
                }
        }
    }

    /**
     * Returns null without deleting when no data is loaded, otherwise the launched Job.
     */
    fun deleteUser(deleteShifts: Boolean): Job? =
            (state as? EmployeeDetailDataState)?.let { dataState ->
                scope.launch {
                    try {
                        usersRepository.deleteUser(dataState.model.user.id, deleteShifts)
                    } catch (error: Throwable) {
                        Timber.e(error, "Error deleting user.")
                        withContext(contextProvider.main) {
                            view?.render(ViewState.ErrorState(error))
                        }
                        return@launch
                    }
                    withContext(contextProvider.main) {
                        updateState(SuccessfullyDeletedUserState)
                    }
                    // Sent after the success state is set; while attached, this causes the
                    // presenter's own subscription to refetch with forceRefresh.
                    RxBus2.send(RefreshEmployee)
                }
            }

    /**
     * Set from the saved bundle in attachView and copied into each EmployeeDetailDataState built
     * by fetchData.
     */
    internal var showGuidedScheduleTooltip: Boolean = false
}
