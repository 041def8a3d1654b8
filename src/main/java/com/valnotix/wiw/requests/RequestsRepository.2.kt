package com.valnotix.wiw.requests

import android.content.Context
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.messages.MessagesRepository
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase
import com.valnotix.wiw.requests.list.TimeOffRequestsListVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.OpenShiftRequestsApi
import com.cynovio.core.api.RequestTypeApi
import com.cynovio.core.api.ShiftRequestsApi
import com.cynovio.core.api.ShiftsApi
import com.cynovio.core.api.TimeOffRequestsApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import org.joda.time.DateTime

@OpenForTesting
class RequestsRepository(
        val currentUser: User,
        val account: Account,
        val usersRepository: UsersRepository,
        val messagesRepository: MessagesRepository,
        val shiftsRepository: ShiftsRepository,
        val positionsRepository: PositionsRepository,
        val locationsRepository: LocationsRepository,
        val sitesRepository: SitesRepository,
        val timeToLiveRepository: TimeToLiveRepository,
        val shiftRequestsDatabase: ShiftRequestsDatabase,
        val shiftRequestsShiftsDatabase: ShiftRequestsShiftsDatabase,
        val openShiftRequestsDatabase: OpenShiftRequestsDatabase,
        val openShiftRequestsShiftsDatabase: OpenShiftRequestsShiftsDatabase,
        val timeOffRequestsDatabase: TimeOffRequestsDatabase,
        val fullyAuthApi: FullyAuthAPI,
        val shiftRequestsApi: ShiftRequestsApi,
        val openShiftRequestsApi: OpenShiftRequestsApi,
        val timeOffRequestsApi: TimeOffRequestsApi,
        val shiftsApi: ShiftsApi,
        val requestTypeApi: RequestTypeApi,
        val featureRouter: FeatureRouter,
        val context: Context
): ItemPickerRepository {

    private val logtag = javaClass.simpleName

    /**
     * Future shift requests are loaded in both branches; time-off and open-shift requests are
     * fetched only when isSMAH() is true.
     */
    override suspend fun getRequestCount(): Int {
        val shiftRequests = listAllFutureShiftRequests()
        if(!currentUser.isSMAH()) {
            // When isSMAH() is false, only shift requests count: those open to this user plus
            // those waiting on others. The lists are joined with +, which keeps duplicates, so a
            // request in both counts twice.
            return (shiftRequests.shiftRequestsAvailableToCurrentUser() +
                    shiftRequests.shiftRequestsAwaitingActionFromOthers()).size
        } else {
            // Only pending time-off requests count, and only those needing this user's approval.
            val timeOffRequests = listAllFutureTimeOffRequests().requests.filter { it.isPending() }
            val openShiftRequests = listAllFutureOpenShiftRequests()
            // Same rule: a shift request that both needs this user's approval and is available to
            // them adds two.
            val shiftRequestsCount = (shiftRequests.shiftRequestsNeedingUsersApproval(currentUser) +
                    shiftRequests.shiftRequestsAvailableToCurrentUser()).size
            val timeOffRequestsCount = timeOffRequests.count { it.needsCurrentUsersApproval(currentUser) }
            // Every future open-shift request counts, with no pending or approval filter, unlike
            // time-off requests.
            val openShiftRequestsCount = openShiftRequests.openShiftRequests.size
            return  shiftRequestsCount + timeOffRequestsCount + openShiftRequestsCount
        }
    }

    suspend fun listAllTimeOffRequests(forceRefresh: Boolean = false): TimeOffRequestsListVM {
        return getAllTimeOffRequests(forceRefresh = forceRefresh)
    }

    /**
     * Returns just the request list from the TimeOffRequestsListVM.
     */
    suspend fun listTimeOffRequestsBetween(start: DateTime, end: DateTime,
                                           userId: Long? = null, forceRefresh: Boolean = false):
            List<RequestVM.TimeOffRequestVM> {
        return getAllTimeOffRequests(start, end, userId, forceRefresh).requests
    }


    suspend fun listAllFutureTimeOffRequests(forceRefresh: Boolean = false): TimeOffRequestsListVM {
        return getFutureTimeOffRequests(forceRefresh)
    }

    /**
     * Calls timeOffRequestsApi on every call, with no forceRefresh choice, and stores nothing
     * locally.
     */
    suspend fun getTimeOffRequest(requestId: Long): RequestVM.TimeOffRequestVM {
        val response = timeOffRequestsApi.getTimeOffRequest(requestId)
        return buildTimeOffRequestVMFrom(response)
    }
}
