/*
 * Loads payrolls from PayrollApi and turns the responses into view models. Listing payrolls has
 * two side effects: it replaces every stored payroll row with the fetched list, and it hands the
 * payroll that covers the current time to CurrentPayrollProvider. Fetching one payroll, its users
 * or its stats goes straight to the API and writes nothing locally. The Single variants wrap the
 * suspend functions, so both styles share one path.
 */
package com.valnotix.wiw.attendance.payroll

import com.valnotix.wiw.attendance.payroll.model.PayrollStatsResponseViewModel
import com.valnotix.wiw.attendance.payroll.model.PayrollStatsViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.isBetweenInclusive
import com.cynovio.core.api.PayrollApi
import com.cynovio.core.model.User
import com.cynovio.core.model.payroll.PayrollHourType
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Keeps no results between calls, so each public call asks the API again and reflects the server
 * at that moment.
 */
@OpenForTesting
class PayrollRepository(
    private val payrollApi: PayrollApi,
    private val payrollDatabase: PayrollDatabase,
    private val currentPayrollProvider: CurrentPayrollProvider
) {

    /**
     * Every list request goes to the API. A null start or end falls back to listing all payrolls.
     */
    private suspend fun getPayrollsInternal(start: DateTime? = null, end: DateTime? = null, forceRefresh: Boolean): List<PayrollVM> {
        return getPayrollsFromApiInternal(start, end)
    }

    private suspend fun getPayrollsFromApiInternal(start: DateTime? = null, end: DateTime? = null): List<PayrollVM> {
        // Without both bounds, all payrolls are listed
        val result = start
            .takeIf { it != null }
            ?.let { startDate ->
                end?.let {
                    payrollApi.listPayrollsBetween(startDate, it)
                }
            } ?: payrollApi.listPayrolls()

        // Takes the first payroll whose start and end are both set and contain now, bounds
        // included, so a payroll ending at this exact instant still counts. A payroll missing
        // either date never matches. If nothing matches, the provider keeps whatever it held
        // before.
        val currentPayroll = result.payrolls.firstOrNull { payroll ->
            payroll.startDate != null && payroll.endDate != null &&
                    DateTime.now().isBetweenInclusive(payroll.startDate!!, payroll.endDate!!)
        }

        currentPayroll
            ?.let {
                currentPayrollProvider.setCurrentPayroll(it)
            }

        val payrollDao = payrollDatabase.payrollDao()
        // Deleting before inserting makes the table mirror this response alone. After a ranged
        // call only that range is stored, and an empty response leaves the table empty.
        payrollDao.deleteAllPayrolls()
        payrollDao.insertPayrolls(result.payrolls.map { PayrollEntity(it) })

        // The result is built from the API response, not read back from the stored rows.
        return result.payrolls.map { PayrollVM(it) }
    }

    private suspend fun getPayrollFromApiInternal(payrollId: Long): PayrollVM? {
        // Any failure, from the network or from mapping, is logged and rethrown, so callers
        // see the original error, cancellation included.
        val entity = runCatching {
            payrollApi.getPayrollById(payrollId)
                .let { payroll ->
                    PayrollVM(payroll.payroll).apply {
                        payrollHours = payroll.payrollHours.map { PayrollHourVM(it) }
                        // Null users or positions become empty lists, so callers can iterate
                        // without null checks.
                        this.users = payroll.users ?: emptyList()
                        positions = payroll.positions?.map { PositionVM(it) } ?: emptyList()
                    }
                }
        }.onFailure {
            Timber.d(it, "failed to get payroll from api")
        }.getOrThrow()

        return entity
    }

    private fun toPayrollVM(payrollEntity: PayrollEntity) = PayrollVM(
        id = payrollEntity.id,
        startDate = payrollEntity.startDate,
        endDate = payrollEntity.endDate,
        isFinalized = payrollEntity.isFinalized,
        isClosed = payrollEntity.isClosed
    )

    private fun toPayrollHourVM(payrollHourEntity: PayrollHourEntity) =
        with(payrollHourEntity) {
            PayrollHourVM(
                id = id,
                payrollId = payrollId,
                type = PayrollHourType.values().find { it.id == type } ?: PayrollHourType.UNKNOWN,
                typeLabel = typeLabel,
                userId = userId,
                positionId = positionId,
                hours = hours,
                rate = rate,
                total = total
            )
        }

    @Deprecated("")
    fun getPayrollsBetweenSingle(start: DateTime, end: DateTime, forceRefresh: Boolean = false): Single<List<PayrollVM>> =
        rxSingle { getPayrollsBetween(start, end, forceRefresh) }

    suspend fun getPayrollsBetween(start: DateTime, end: DateTime, forceRefresh: Boolean = false): List<PayrollVM> =
        getPayrollsInternal(start, end, forceRefresh)

    @Deprecated("")
    fun getPayrollByIdSingle(payrollId: Long, forceRefresh: Boolean = false): Single<PayrollVM> =
        rxSingle {
            // A null result fails the Single with IllegalArgumentException, and the message names
            // the payrollId.
            requireNotNull(getPayrollFromApiInternal(payrollId)) { "no payroll found for payrollId=$payrollId" }
        }

    suspend fun getPayrollById(payrollId: Long, forceRefresh: Boolean = false): PayrollVM? =
        getPayrollFromApiInternal(payrollId)

    suspend fun getPayrollUsers(payrollId: Long, forceRefresh: Boolean = false): List<User> =
        payrollApi.getPayrollData(payrollId).users ?: emptyList()

    suspend fun getPayrollStats(payrollId: Long, forceRefresh: Boolean = false): PayrollStatsResponseViewModel =
        payrollApi.getPayrollStats(payrollId).let { payrollStatsWrapper ->
            PayrollStatsResponseViewModel(
                payroll = PayrollVM(payrollStatsWrapper.payroll),
                stats = PayrollStatsViewModel(payrollStatsWrapper.stats),
                users = payrollStatsWrapper.users,
                locations = payrollStatsWrapper.locations.map { LocationViewModel(it) },
                positions = payrollStatsWrapper.positions?.map { PositionVM(it) } ?: emptyList()
            )
        }
}
