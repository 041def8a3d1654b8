/*
 * Builds employee data for screens: all users as EmployeeVM sorted by the account's schedule
 * setting, users eligible for a shift, future time-off requests for chosen users, and overtime
 * stats. Many operations have a suspend form and an RxJava Single form; some Single forms wrap the
 * suspend one with rxSingle, while others call separate Rx methods on the repositories. The sort
 * rule is read from account.settings on each call. Overtime lookups return an empty result instead
 * of failing. No state changes between calls.
 */
package com.valnotix.wiw.employee

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.Optional
import com.valnotix.wiw.shift.openshift.EligibleEmployeesVM
import com.valnotix.wiw.shift.openshift.toEligibleEmployeeDataModel
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.query.OvertimeQueryKeys
import com.cynovio.core.model.v3.ApiErrorV3
import com.cynovio.core.pref.APIEnvironment
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime

@OpenForTesting
class EmployeeRepository(
        private val currentUser: User,
        val account: Account,
        private val featureRouter: FeatureRouter,
        private val availabilityRepository: AvailabilityRepository,
        private val requestsRepository: RequestsRepository,
        private val shiftsRepository: ShiftsRepository,
        private val usersRepository: UsersRepository,
        private val apiEnvironment: APIEnvironment,
        private val workalyticsRepository: WorkalyticsRepository
) {

    /**
     * rxSingle starts the suspend call only on subscription, and disposing the Single cancels that
     * coroutine.
     */
    fun getEmployeesSortedSingle(): Single<List<EmployeeVM>> = rxSingle { getEmployeesSorted() }

    suspend fun getEmployeesSorted(): List<EmployeeVM> {
        return getEmployeesInternal()
                .map { EmployeeVM(it) }
                .sortedBy {
                    // A value of 1 sorts by last name. A value of 2, a null setting or any other
                    // value sorts by first name. sortedBy is stable, so ties keep the order the
                    // repository returned.
                    when(account.settings?.schedule?.sortEmployees) {
                        2 -> it.user.firstName
                        1 -> it.user.lastName
                        else -> it.user.firstName
                    }
                }
    }

    fun getMinNumberEmployeesSortedSingle(count: Long): Single<List<EmployeeVM>> = rxSingle {
        getMinNumberEmployeesSorted(count)
    }

    /**
     * Lite users are turned into legacy User objects so callers get the same EmployeeVM type as
     * getEmployeesSorted. The same sort rule as above applies.
     */
    suspend fun getMinNumberEmployeesSorted(count: Long) = getMinNumberUsersInternal(count).map { EmployeeVM(it.toLegacyUser()) }
            .sortedBy {
                when (account.settings?.schedule?.sortEmployees) {
                    2 -> it.user.firstName
                    1 -> it.user.lastName
                    else -> it.user.firstName
                }
            }

    /**
     * The Rx path calls the repository's own Single method rather than wrapping the suspend
     * version below.
     */
    fun getEmployeesEligibleForShiftConstraintsSingle(viewModel: EligibleEmployeesVM): Single<List<EmployeeVM>> {
        return usersRepository
                .getUsersEligibleForSingle(viewModel.toEligibleEmployeeDataModel())
                .map { it.map { user -> EmployeeVM(user)} }
    }

    suspend fun getEmployeesEligibleForShiftConstraints(viewModel: EligibleEmployeesVM): List<EmployeeVM> {
        return usersRepository
            .getUsersEligibleFor(viewModel.toEligibleEmployeeDataModel())
            .map { EmployeeVM(it) }
    }

    fun getApprovedTimeOffRequestsForUserSingle(userIds: List<Long>): Single<List<RequestVM.TimeOffRequestVM>> = rxSingle {
        getApprovedTimeOffRequestsForUser(userIds)
    }

    /**
     * Every future time-off request is loaded, and only those whose userId appears in userIds are
     * kept. An empty userIds list therefore gives an empty result. The lookup is a linear
     * contains, so the cost grows with requests times ids.
     */
    suspend fun getApprovedTimeOffRequestsForUser(userIds: List<Long>): List<RequestVM.TimeOffRequestVM> {
        return requestsRepository.listAllFutureTimeOffRequests()
                .requests
                .filter { userIds.contains(it.userId) }
    }

    fun getOvertimeStatsSingle(start: DateTime, end: DateTime): Single<Optional<OvertimeViewModel>> =
        getOvertimeStatsInternalSingle(start, end)

    fun getOvertimeStatsForUsersSingle(start: DateTime, end: DateTime, userIds: List<Long>): Single<Optional<OvertimeViewModel>> =
        getOvertimeStatsInternalSingle(start, end, userIds)

    suspend fun getOvertimeStatsForUsers(start: DateTime, end: DateTime, userIds: List<Long>): OvertimeViewModel? =
        getOvertimeStatsInternal(start, end, userIds)

    suspend fun getOvertimeStats(start: DateTime, end: DateTime): OvertimeViewModel? =
        getOvertimeStatsInternal(start, end)

    /**
     * A null userIds is passed straight to buildMap. Any error, of any type, becomes
     * Optional(null), so subscribers never receive onError.
     */
    private fun getOvertimeStatsInternalSingle(start: DateTime, end: DateTime, userIds: List<Long>? = null) :
            Single<Optional<OvertimeViewModel>> {
        val map = OvertimeQueryKeys.buildMap(start, end, userIds = userIds)
        return workalyticsRepository.getOvertimeStatsSingle(map)
                .map { Optional(it) }
                .onErrorResumeNext { Single.just(Optional(null)) }
    }

    private suspend fun getOvertimeStatsInternal(start: DateTime, end: DateTime, userIds: List<Long>? = null) :
            OvertimeViewModel? {
        val map = OvertimeQueryKeys.buildMap(start, end, userIds = userIds)
        // Only ApiErrorV3 is turned into null. Other exceptions reach the caller, unlike the
        // Single path, which absorbs every error.
        return try {
            workalyticsRepository.getOvertimeStats(map)
        } catch (e: ApiErrorV3) {
            null
        }
}

    private fun getEmployeesInternalSingle(): Single<List<User>> = usersRepository.listAllUsersSingle()

    private suspend fun getEmployeesInternal(): List<User> = usersRepository.listAllUsers()

    private fun getMinNumberUsersInternalSingle(count: Long): Single<List<UserLiteViewModel>> = rxSingle { getMinNumberUsersInternal(count) }

    /**
     * If the first lite listing has fewer users than count, the list is fetched again with the
     * true flag. The second result is returned even if it is still short. For example, with count
     * 50 and 30 users first, the refetched list is returned whatever its size. A count of 0 never
     * triggers the refetch.
     */
    private suspend fun getMinNumberUsersInternal(count: Long): List<UserLiteViewModel> {
        val users = usersRepository.listAllUsersLite()
        return if (users.size < count) {
            usersRepository.listAllUsersLite(true)
        } else {
            users
        }
    }
}
