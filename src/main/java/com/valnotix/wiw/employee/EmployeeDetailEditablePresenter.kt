/*
 * Runs the screen that creates a new employee or edits an existing one, keyed by userId, where 0
 * means create. On attach it either re-renders the current state or loads the user, their
 * positions, tags and locations, and the Rippling match flag in a coroutine. It also listens on
 * RxBus2 for avatar upload results. Field edits and picker results replace the
 * EmployeeDetailEditableDataState. submit saves the user and tag assignments, broadcasts
 * RefreshEmployee and renders a create or update success state.
 */
package com.valnotix.wiw.employee

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.employee.management.EmployeeDetailVM
import com.valnotix.wiw.integrations.IntegrationsRepository
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.services.UserIntentService
import com.valnotix.wiw.tags.TagVM
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@SuppressLint("MissingSuperCall")
class EmployeeDetailEditablePresenter(
        private val currentUser: User,
        private val usersRepository: UsersRepository,
        private val positionsRepository: PositionsRepository,
        private val tagsRepository: TagsRepository,
        private val locationsRepository: LocationsRepository,
        private val integrationsRepository: IntegrationsRepository,
        internal val featureRouter: FeatureRouter,
        private val analyticsDispatcher: AnalyticsDispatcher,
        private val appPreferences: AppPreferences,
        private val contextProvider: CoroutineContextProvider,
) : RenderableViewPresenter(contextProvider) {

    /**
     * 0 means create mode; submit overwrites it with the new user's id after a successful create.
     */
    internal var userId = 0L
    private var isCreate = false

    /**
     * Holds only the RxBus2 avatar subscription and is cleared on both attach and detach.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // With no saved Bundle both values fall back to their defaults, so the screen opens in
        // create mode.
        userId = savedState?.getLong(KEY_USER_ID) ?: 0L
        isCreate = savedState?.getBoolean(KEY_IS_CREATE) ?: false

        // Only the initial loading state triggers a fetch; any other state, such as data kept from
        // an earlier attach, is re-rendered instead of reloaded.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            maybeFetchData()
        }

        // Clearing first keeps a second attachView from stacking a duplicate subscription.
        disposables.clear()
        disposables.add(RxBus2.toObservable()
                .filter { it is UserIntentService.AvatarUploadCompletedEvent }
                .subscribe {
                    // The filter above ensures the cast succeeds. Success reloads the user;
                    // failure renders an error on the view passed to this attach.
                    if ((it as UserIntentService.AvatarUploadCompletedEvent).isSuccessful) {
                        Timber.d("upload image successful")
                        // refresh user info
                        updateUser()
                    } else {
                        // Display error message
                        view.render(ViewState.ErrorState(Throwable("Error uploading avatar")))
                    }
                })
    }

    override fun detachView() {
        super.detachView()
        // clear() keeps the container usable for the next attachView.
        disposables.clear()
    }

    /**
     * Derived from userId rather than the saved flag, so it turns false as soon as submit stores
     * the created user's id.
     */
    fun isCreate() = userId == 0L

    /**
     * Null for loading, error or any other non-data state, which makes every editing method below
     * a no-op that returns null.
     */
    private fun getDataState() = state as? EmployeeDetailEditableState.EmployeeDetailEditableDataState

    fun isCurrentUser(): Boolean = currentUser.id == userId

    fun isReverseTrialAccount() = featureRouter.isReverseTrial()

    @SuppressLint("TimberArgCount")
    private fun maybeFetchData(forceRefresh: Boolean = false) {
        // Create mode skips the spinner because it builds an empty User and needs no network load.
        if (userId != 0L) {
            view?.render(ViewState.LoadingState.ActionLoadingState)
        }

        scope.launch {
            runCatching {
                // A failed or disabled lookup yields null or false, and `userIntegrationMatch ==
                // true` turns both into false for the view model.
                val userIntegrationMatch = getRipplingIntegrationUserMatch(userId)

                val user = if (userId == 0L) User() else usersRepository.getUserById(userId, forceRefresh)
                // Keeps only positions whose id is in the user's list; with user positions [3, 7],
                // a full list of ten gives two entries, and null positions give an empty list.
                val positions = positionsRepository.listAllPositions(forceRefresh).filter { user.positions?.contains(it.id) == true }
                val tags = tagsRepository.listTagsForUser(userId, forceRefresh)

                // Same filtering as positions, using the user's location ids.
                val schedules = locationsRepository.listAllLocations(forceRefresh).filter { user.locations?.contains(it.id) == true }
                EmployeeDetailVM(user, positions, tags, schedules, userIntegrationMatch == true)
            }
                    .onFailure { Timber.e(it, "Error fetching employee detail information to edit") }
                    .onSuccess {
                        // The first onFailure only logs; this onSuccess and the onFailure below
                        // run on the main context so the view is updated there.
                        withContext(contextProvider.main) {
                            updateState(EmployeeDetailEditableState.EmployeeDetailEditableDataState(it, featureRouter.isTagsEnabled(), isCurrentUser()))
                        }
                    }
                    .onFailure {
                        withContext(contextProvider.main) { view?.render(ViewState.ErrorState(it)) }
                    }
        }
    }

    /**
     * Returns false when the integration preference is off, null when the request throws, and
     * otherwise the matched field of the response.
     */
    suspend fun getRipplingIntegrationUserMatch(userId: Long): Boolean? {
        if(!appPreferences.isRipplingIntegrationEnabled()) return false
        return runCatching { integrationsRepository.getRipplingIntegrationUserMatch(userId) }.apply {
            onFailure { Timber.e(it, "Error fetching Rippling integration user match for userId=$userId") }
        }.getOrNull()?.matched
    }

    /**
     * Reloads the user after an avatar upload, always forcing a refresh so the new avatar is
     * picked up.
     */
    @SuppressLint("TimberArgCount")
    private fun updateUser() {
        Timber.v("updateUser")

        scope.launch {
            runCatching {
                val userIntegrationMatch = getRipplingIntegrationUserMatch(userId)
                val user = usersRepository.getUserById(userId, true)
                // Replaces only the user in the current data state, keeping the selected
                // positions, tags and locations; without a data state it builds a model with empty
                // lists, and only that fallback uses the integration flag.
                getDataState()?.model?.copy(user = user) ?: EmployeeDetailVM(user, emptyList(), emptyList(), emptyList(), userIntegrationMatch == true)
            }
                    .onFailure { Timber.e(it, "Error fetching user after avatar upload") }
                    .onSuccess {
                        withContext(contextProvider.main) {
                            updateState(EmployeeDetailEditableState.EmployeeDetailEditableDataState(it, featureRouter.isTagsEnabled(), isCurrentUser()))
                        }
                    }
                    .onFailure {
                        withContext(contextProvider.main) { view?.render(ViewState.ErrorState(it)) }
                    }
        }
    }

    /**
     * Each field setter mutates the User held by the current state in place and then wraps it in a
     * copied state; data class copy is shallow, so old and new states share that User.
     */
    fun updateFirstName(name: String): Unit? {
        return getDataState()?.let {
            val user = it.model.user
            user.firstName = name
            updateUser(it, user)
        }
    }

    fun updateLastName(name: String): Unit? {
        return getDataState()?.let {
            val user = it.model.user
            user.lastName = name
            updateUser(it, user)
        }
    }

    fun updatePhone(number: String): Unit? {
        return getDataState()?.let {
            val user = it.model.user
            user.setPhoneNumber(number)
            updateUser(it, user)
        }
    }

    fun updateEmail(email: String): Unit? {
        return getDataState()?.let {
            val user = it.model.user
            user.email = email
            updateUser(it, user)
        }
    }

    fun updateNotes(notes: String): Unit? {
        return getDataState()?.let {
            val user = it.model.user
            user.notes = notes
            updateUser(it, user)
        }
    }

    /**
     * Hands the copy to captureState rather than updateState; this is distinct from the
     * no-argument updateUser used for avatar refreshes.
     */
    private fun updateUser(
            state: EmployeeDetailEditableState.EmployeeDetailEditableDataState,
            user: User
    ) {
        captureState(state.copy(model = state.model.copy(user = user)))
    }

    /**
     * Sends the current selection as string ids; onUpdatePositions receives the picker's result in
     * the same string form.
     */
    fun showPositionPicker(): Unit? {
        return getDataState()?.let {
            view?.render(
                    EmployeeDetailEditableState.ShowPositionPicker(
                            it.model.positions.map { it.id.toString() }
                    )
            )
        }
    }

    /**
     * Returns null without a data state, else the launched job. Ids the repository doesn't list
     * are silently dropped, and the copy is made from the state captured before the launch.
     */
    fun onUpdatePositions(positions: List<String>): Job? {
        getDataState()?.let { state ->
            Timber.v("onUpdatePositions($positions)")

            return scope.launch {
                val selectedPositions =
                        positionsRepository.listAllPositions().filter {
                            positions.contains(it.id.toString())
                        }

                withContext(contextProvider.main) {
                    updateState(
                            state.copy(model = state.model.copy(positions = selectedPositions))
                    )
                }
            }
        }
        return null
    }

    /**
     * List minus removes the first element equal to the given position, so equality of PositionVM
     * decides what is removed.
     */
    fun removePosition(position: PositionVM): Unit? {
        return getDataState()?.let {
            updateState(
                    it.copy(
                            model = it.model.copy(positions = it.model.positions - position)
                    )
            )
        }
    }

    fun showTagPicker(): Unit? {
        return getDataState()?.let {
            // Tag ids are already strings, so they are passed without conversion.
            view?.render(EmployeeDetailEditableState.ShowTagPicker(it.model.tags.map { it.id }))
        }
    }

    fun onUpdateTags(tags: List<String>): Job? {
        getDataState()?.let { state ->
            Timber.v("onUpdateTags($tags)")

            return scope.launch {
                // Tags are matched on their string id directly, with no toString as for positions
                // and locations.
                val selectedTags = tagsRepository.listAllTags().filter { tags.contains(it.id) }

                withContext(contextProvider.main) {
                    updateState(
                            state.copy(model = state.model.copy(tags = selectedTags))
                    )
                }
            }
        }

        return null
    }

    fun removeTag(tag: TagVM): Unit? {
        return getDataState()?.let {
            updateState(it.copy(model = it.model.copy(tags = it.model.tags - tag)))
        }
    }

    fun showSchedulePicker(): Unit? {
        return getDataState()?.let {
            view?.render(
                    EmployeeDetailEditableState.ShowSchedulePicker(
                            it.model.locations.map { it.id.toString() }
                    )
            )
        }
    }

    /**
     * Mirrors onUpdatePositions for locations: ids are matched as strings, and null is returned
     * without a data state.
     */
    fun onUpdateSchedules(locations: List<String>): Job? {
        getDataState()?.let { state ->
            Timber.v("onUpdateSchedules($locations)")

            return scope.launch {
                val selectedLocations =
                        locationsRepository.listAllLocations().filter {
                            locations.contains(it.id.toString())
                        }

                withContext(contextProvider.main) {
                    updateState(
                            state.copy(model = state.model.copy(locations = selectedLocations))
                    )
                }
            }
        }

        return null
    }

    /**
     * Removes the first location equal to the argument from the current model.
     */
    fun removeSchedule(location: LocationViewModel): Unit? {
        return getDataState()?.let {
            updateState(
                    it.copy(
                            model = it.model.copy(locations = it.model.locations - location)
                    )
            )
        }
    }

    /**
     * Null when there is no data state or the user has no avatar; otherwise the URL for the
     * requested size.
     */
    fun getAvatarUrl(size: Int): String? {
        getDataState()?.let {
            return it.model?.user?.avatar?.getUrlForGivenFormat(size, false)
        }

        return null
    }

    /**
     * Returns null, doing nothing, without a data state. Analytics for a new user is tracked
     * before the save starts.
     */
    fun submit(activity: AppCompatActivity): Job? {
        getDataState()?.let { state ->
            if (isCreate()) analyticsDispatcher.trackAddNewUser(activity)

            view?.render(ViewState.LoadingState.ActionLoadingState)

            // Captured before launching because the coroutine assigns userId, which would make
            // isCreate() report false by the time the success state is rendered.
            val wasCreate = isCreate()
            return scope.launch {
                runCatching {
                    // Still true here, since userId is only assigned further down this same block.
                    if (isCreate()) {
                        val toSave = state.model.user

                        // The selected locations and positions are copied as id lists onto the
                        // user object before it is sent.
                        toSave.locations = state.model.locations.map { it.id }.toMutableList()
                        toSave.positions = state.model.positions.map { it.id }.toMutableList()

                        val newUser = usersRepository.createUser(toSave)

                        // The id now makes isCreate() false and is the id reported in
                        // EmployeeCreateSuccess.
                        userId = newUser.id

                        tagsRepository.updateAssignedTags(newUser, state.model.tags)
                    } else {
                        val toSave = state.model.user
                        // Every edit save marks the user activated.
                        toSave.setActivated(true)

                        toSave.locations =
                                state.model.locations.map { it.id }.toMutableList()
                        toSave.positions = state.model.positions.map { it.id }.toMutableList()

                        usersRepository.updateUser(userId, toSave)

                        // Tag assignment needs a User; the model's user is reused when its id
                        // matches, otherwise the user is re-read without forcing a refresh.
                        val tagUser = if (state.model.user.id == userId) state.model.user else usersRepository.getUserById(userId, false)
                        tagsRepository.updateAssignedTags(tagUser, state.model.tags)
                    }
                    // Makes the Result type Unit so both branches share one success path.
                    Unit
                }
                        .onSuccess {
                            // Broadcast before the success render, from the coroutine's context
                            // rather than main.
                            RxBus2.send(RefreshEmployee)
                            withContext(contextProvider.main) {
                                view?.render(if (wasCreate) EmployeeDetailEditableState.EmployeeCreateSuccess(userId) else EmployeeDetailEditableState.EmployeeUpdateSuccess)
                            }
                        }
                        .onFailure {
                            withContext(contextProvider.main) { view?.render(ViewState.ErrorState(it)) }
                        }
            }
        }

        return null
    }

    /**
     * Bundle keys read in attachView to restore the user id and create flag.
     */
    companion object {
        const val KEY_USER_ID = "com.valnotix.wiw.employee.editable.userId"
        const val KEY_IS_CREATE = "com.valnotix.wiw.employee.editable.isCreate"
    }
}
