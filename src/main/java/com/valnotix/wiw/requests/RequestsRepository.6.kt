package com.valnotix.wiw.requests

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase
import com.valnotix.wiw.shift.openshift.EligibleEmployeesDataModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.OpenShiftRequestDataModel

@OpenForTesting
open class RequestsRepository(
    val usersRepository: UsersRepository,
    val shiftsRepository: ShiftsRepository,
    val positionsRepository: PositionsRepository,
    val locationsRepository: LocationsRepository,
    val sitesRepository: SitesRepository,
    val openShiftRequestsShiftsDatabase: OpenShiftRequestsShiftsDatabase
) : ItemPickerRepository {

    // Builds an open shift request view model by gathering its shift, users,
    // locations, positions and sites.
    private suspend fun createOpenShiftRequestVM(request: OpenShiftRequestDataModel): RequestVM.OpenShiftRequestVM {
        val userIds = request.userRequests.map { it.user_id }.toMutableList()

        val eligibleEmployees = usersRepository.getUsersEligibleFor(
            EligibleEmployeesDataModel(request.shift_id.toString()), featureRouter.isPartialOpenShiftsEnabled()
        )

        // The locally stored shift is used first; the shift repository is asked only when the
        // database returns null.
        val shift =
            openShiftRequestsShiftsDatabase.get(request.shift_id) ?: shiftsRepository.getShiftById(request.shift_id)
        // The shift's user and the updater join the requesters so that a single lookup resolves
        // everyone the view needs. Duplicates are passed through as is.
        userIds.add(shift.userId)
        userIds.add(request.updater_id)

        val userIdsToFetch = userIds.toList()

        val usersLite = usersRepository.getUsersLiteById(userIdsToFetch)
        val users = usersLite.map { it.toLegacyUser() }
        // If no fetched user matches the shift's user id, the shift is copied with a null user.
        val fullShift = shift.copy(user = users.find { it.id == shift.userId })

        val locations = locationsRepository.listAllLocations()
        val positions = positionsRepository.listAllPositions()
        val sites = sitesRepository.listAllSites()

        val userRequests = request.userRequests
        val userIdsInRequest = userRequests.map { it.user_id }.distinct()
        // Only users who made a request are kept, so the shift's user and the updater drop out
        // unless they also requested.
        val filteredUsers = users.filter { userIdsInRequest.contains(it.id) }

        return RequestVM.OpenShiftRequestVM(
            request,
            filteredUsers,
            fullShift,
            locations,
            positions,
            sites,
            users.find { it.id == request.updater_id },
            locations.size == 1,
            userRequests,
            featureRouter.isPartialOpenShiftsEnabled(),
            eligibleEmployees ?: listOf()
        )
    }
}
