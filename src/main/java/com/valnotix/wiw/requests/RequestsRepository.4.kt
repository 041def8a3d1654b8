package com.valnotix.wiw.requests

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.list.OpenShiftRequestsListVM
import com.valnotix.wiw.requests.list.ShiftRequestsListVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.OpenShiftRequestDataModel
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

@OpenForTesting
class RequestsRepository(
        val usersRepository: UsersRepository,
        val positionsRepository: PositionsRepository,
        val locationsRepository: LocationsRepository,
        val sitesRepository: SitesRepository,
        val openShiftRequestsShiftsDatabase: OpenShiftRequestsShiftsDatabase):
    ItemPickerRepository {
    /**
     * Builds the list view model by joining each request with its users, its stored shift, and the
     * full location, position and site lists.
     */
    private suspend fun combineOpenShiftRequestResponse(
        items: List<OpenShiftRequestDataModel>): OpenShiftRequestsListVM {
        // Collects each user id once across all requests, skipping user requests that have a
        // deletedAt value.
        val userIdsWithAllChangingUsers = items
            .map { openShiftRequest ->
                openShiftRequest
                    .userRequests
                    .filter { userRequest -> userRequest.deletedAt == null }
                    .map { it.user_id }
            }
            .flatten()
            .distinct()

        items.forEach { openShiftRequest ->
            openShiftRequest.shift?.let { shift ->
                userIdsWithAllChangingUsers.plus(shift.user_id)
            }
        }
        userIdsWithAllChangingUsers.distinct()

        // Updater ids are appended so requestors are fetched in the same user lookup; this list
        // may repeat ids.
        val changingUserIdsWithUpdaterId = userIdsWithAllChangingUsers.plus(items.map { it.updater_id })

        val allUserDataModels = usersRepository.getUsersLiteById(changingUserIdsWithUpdaterId)
        val allUsers = allUserDataModels.map { it.toLegacyUser() }
        val shifts = openShiftRequestsShiftsDatabase.getAll()
        val locations = locationsRepository.listAllLocations()
        val positions = positionsRepository.listAllPositions(true)
        val sites = sitesRepository.listAllSites()

        val validShiftIds = shifts.map { it.id }
        // Drops requests whose shift is not in the local shift database, which keeps the first()
        // lookup below from throwing.
        val openShiftRequests = items.filter { validShiftIds.contains(it.shift_id) }

        val allUserIdsWithoutUpdaterIds = items.map { it.updater_id }

        val openShiftRequestsVM = openShiftRequests.map {
                // Users who updated any request are left out of the candidates, so they never
                // appear as selected users.
                val possibleUsers = allUsers.filter { user ->
                    !allUserIdsWithoutUpdaterIds.contains(user.id)
                }
                val selectedUserALIdsIs = it
                    .userRequests
                    .map { userRequest ->
                        userRequest.user_id
                    }
                val selectedUsers = possibleUsers.filter { user ->
                    selectedUserALIdsIs.contains(user.id)
                }
                val requestor = allUsers.find { user ->
                    user.id == it.updater_id
                }
                val shift = shifts.first { shift -> shift.id == it.shift_id }
                // Stays null when the shift's user was not among the fetched users; the shift copy
                // then carries no user.
                val shiftUser = allUsers.find { user ->
                    shift.userId == user.id
                }
                val shiftWithUser = shift.copy(user = shiftUser)

                RequestVM.OpenShiftRequestVM(
                    it,
                    selectedUsers,
                    shiftWithUser,
                    locations,
                    positions,
                    sites,
                    requestor,
                    locations.count() == 1,
                    it.userRequests
                )
            }
        return OpenShiftRequestsListVM(openShiftRequestsVM, currentUser)
    }
    /**
     * RX2 Wrappers
     */

    fun listAllFutureShiftRequestsSingle(forceRefresh: Boolean = false)
            : Single<ShiftRequestsListVM> = rxSingle {
                getFutureShiftRequests(forceRefresh)
            }

    suspend fun listAllFutureShiftRequests(forceRefresh: Boolean = false): ShiftRequestsListVM =
        getFutureShiftRequests(forceRefresh)

    fun listAllFutureOpenShiftRequestsSingle(forceRefresh: Boolean = false):
            Single<OpenShiftRequestsListVM> = rxSingle {
                listAllOpenShiftRequests(forceRefresh)
            }

    fun approveOpenShiftRequest(viewModel: RequestVM.OpenShiftRequestVM): Completable {
        val selectedCandidates = viewModel.candidates.filter { it.isSelected }.map { it.user.id.toString() }

        // With no selected candidate the repository is never called and the Completable fails
        // instead.
        return if (selectedCandidates.isNotEmpty()) {
            shiftsRepository.assignShiftToUsers(
                viewModel.shiftId, selectedCandidates).ignoreElement()
        } else {
            Completable.error(Exception("Must have selected a user to have assigned " +
                    "shift to."))
        }
    }
}
