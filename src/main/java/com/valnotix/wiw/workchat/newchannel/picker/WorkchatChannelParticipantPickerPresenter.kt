/*
 * Lets the user pick participants for a new work chat channel and sends the chosen ids out as an
 * event. On attach, the presenter reads the preselected ids and loads participants and active
 * filters. It subscribes to filter-change events so that each change reloads the list. Selection
 * is held in two places: the view-state list records each member's isSelected flag for rendering,
 * and selectedMembers records the members the user picked. When the user confirms, the picked ids
 * plus the preselected ids are sent through SharedEventFlow.
 */
package com.valnotix.wiw.workchat.newchannel.picker

import android.annotation.SuppressLint
import android.os.Bundle
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.participant.ParticipantRepository
import com.valnotix.wiw.chat.services.ParticipantsCacheManager
import com.valnotix.wiw.sites.CloseSearchViewState
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.newchannel.picker.filter.ParticipantFiltersChanged
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WorkchatChannelParticipantPickerPresenter(
    private val participantsRepository: ParticipantRepository,
    private val participantsCache: ParticipantsCacheManager,
    private val filtersRepository: WorkchatParticipantFilterRepository,
    private val currentUser: User,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Members the user has picked. Membership is tested with contains and remove, so it depends on
     * ChannelMemberVM equality. A pick made before a refresh is not dropped when the list reloads.
     */
    private val selectedMembers = mutableListOf<ChannelMemberVM>()

    private var sharedEventJob: Job? = null
    /**
     * Ids of participants that are already chosen, read as strings from the fragment arguments. It
     * stays null when attach receives no bundle, and then nothing is excluded or appended for
     * them.
     */
    private var preselectedIds: List<String>? = null

    @SuppressLint("MissingSuperCall")
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        savedState?.let {
            preselectedIds =
                WorkchatChannelParticipantPickerFragmentArgs.fromBundle(savedState).selectedParticipants?.map { it.toString() }
        }

        // An existing data or error state is re-rendered on re-attach instead of fetching again;
        // only the initial loading state triggers a fetch.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData()
        }

        // The job is kept so detachView can cancel it; without that, each re-attach would add
        // another subscriber and refresh once more per filter change.
        sharedEventJob = scope.launch {
            SharedEventFlow.sharedEvents
                .filterIsInstance<ParticipantFiltersChanged>()
                .collectLatest {
                    refreshData()
                }
        }
    }

    override fun detachView() {
        super.detachView()

        // Cancelling only the subscription leaves an in-flight refresh launched in scope to
        // finish.
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    private fun refreshData(forceRefresh: Boolean = false) {
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            // The block yields participants and filters as a pair. Any exception from either
            // repository call becomes a failure, which is logged first and then rendered as an
            // ErrorState by the later onFailure.
            runCatching {
                val participants = participantsRepository.getParticipants()
                    .filter { !it.isDeleted && it.id != "system" } // Filter out deleted participants and the system participant
                val filters = filtersRepository.getParticipantFilters()

                participants to filters
            }.onFailure {
                Timber.e(it, "Error fetching users for workchat participant picker")
            }.onSuccess { (participants, participantFilters) ->
                if (participants.isEmpty()) {
                    view?.render(HideLoadingState)
                } else {
                    withContext(contextProvider.main) {
                        // With filters set, a participant is kept if any of its positions or any
                        // of its locations matches, so the test is OR, not AND. Filter ids pass
                        // through toLong().toString(); for example, 42 becomes "42" and is
                        // compared with the participant's string ids. A participant whose
                        // positions or locations are null fails that half of the test.
                        val filtered = if (participantFilters.isNotEmpty) {
                            val locations =
                                participantFilters.locations.map { it.toLong().toString() }.toList()
                            val positions =
                                participantFilters.positions.map { it.toLong().toString() }.toList()
                            participants.filter {
                                (it.positions?.any { position ->
                                    positions.contains(
                                        position
                                    )
                                } ?: false)
                                        || (it.locations?.any { location ->
                                    locations.contains(
                                        location
                                    )
                                } ?: false)
                            }
                        } else {
                            participants
                        }.sortedBy { it.fullName }

                        // The current user, preselected participants and deleted participants
                        // cannot be picked, so they never appear as rows.
                        val selectableParticipants = filtered.filter {
                            preselectedIds?.any { id ->
                                id == it.id
                            } != true && it.id != currentUser.id.toString() && !it.isDeleted
                        }

                        updateState(
                            ParticipantPickerDataState(
                                selectableParticipants.map {
                                    ChannelMemberVM(it,
                                        preselectedIds?.contains(it.id) ?: false)
                                },
                                participantFilters.count
                            )
                        )
                    }
                }
            }.onFailure {
                withContext(contextProvider.main) {
                    // Switches to main before updating state, as the success path also does.
                    updateState(ViewState.ErrorState(it))
                }
            }
        }
    }

    fun onSwipeRefresh() {
        // Waits for the cache refresh job before reloading so the new fetch reads refreshed data.
        // If join throws, no reload happens.
        val job = participantsCache.refresh()
        scope.launch {
            runCatching {
                job.join()
            }.onSuccess {
                refreshData()
            }
        }
    }

    fun isSaveEnabled() = selectedMembers.isNotEmpty()

    /**
     * The tapped member's isSelected is copied onto the row with the same user id in the current
     * state. The member is then toggled in selectedMembers, and the same state object is
     * re-rendered. This does nothing unless data is loaded.
     */
    fun onMemberSelected(member: ChannelMemberVM) =
        (state as? ParticipantPickerDataState)?.let {
            val existing = it.users.firstOrNull { existing -> existing.user.id == member.user.id }
            existing?.isSelected = member.isSelected

            if (!selectedMembers.contains(member)) {
                selectedMembers.add(member)
            } else {
                selectedMembers.remove(member)
            }

            updateState(it)
        }

    fun areAnyMembersSelected(): Boolean {
        return selectedMembers.isNotEmpty()
    }

    fun areAllMembersSelected(): Boolean {
        (state as? ParticipantPickerDataState)?.let {
            // This is only a count comparison. For example, 3 picked out of 3 rows returns true,
            // and it returns false before data loads.
            return selectedMembers.size == it.users.size
        }

        return false
    }

    fun isMemberSelected(member: ChannelMemberVM): Boolean =
        selectedMembers.contains(member)

    fun onSelectAll() =
        (state as? ParticipantPickerDataState)?.let {
            selectedMembers.clear()
            // selectedMembers receives the rows as they were before the copy, so their isSelected
            // values are the old ones.
            selectedMembers.addAll(it.users)

            val updated = it.users.map { user -> user.copy(isSelected = true) }
            updateState(it.copy(users = updated))
        }

    fun onDeselectAll() =
        (state as? ParticipantPickerDataState)?.let {
            selectedMembers.clear()

            val updated = it.users.map { user -> user.copy(isSelected = false) }
            updateState(it.copy(users = updated))
        }

    fun sendSelectedParticipants() {
        // Preselected ids are appended after the picked ones; for example, picked "5" and
        // preselected "7" give ["5", "7"].
        val selected = selectedMembers.map { it.user.id } + (preselectedIds ?: emptyList())
        SharedEventFlow.sendEvent(ParticipantsPickedEvent(selected))
    }

    fun onSearchFocusChanged(focused: Boolean) {
        // Only losing focus closes the search view; gaining focus renders nothing.
        if (!focused) view?.render(CloseSearchViewState)
    }
}
