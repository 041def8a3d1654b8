/*
 * Decides whether to show the on-demand pay promotion on a given day, based on the account's
 * payroll type. Weekly accounts compare the day of the week with an offset from the start of the
 * week. Biweekly accounts check for the second half of the current payroll period from the
 * repository. Bimonthly and monthly accounts use fixed days of the month. The decision runs in a
 * launched coroutine that is joined before it is combined with two preference flags that can
 * suppress the prompt.
 */
package com.valnotix.wiw.ondemandpay

import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.settings.PayrollSettings
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days

class OnDemandPayPromoStrategy(
    private val account: Account,
    private val payrollRepository: PayrollRepository,
    private val appPreferences: AppPreferences,
    private val coroutineContextProvider: CoroutineContextProvider
) : PromoStrategy {
    override suspend fun shouldPrompt(currentDay: DateTime): Boolean {
        val scope = coroutineContextProvider.defaultScope()
        // A missing payroll type becomes -1.
        val payrollType = account.settings?.payroll?.type ?: -1
        val dayOfWeek = currentDay.dayOfWeek
        val dayOfMonth = currentDay.dayOfMonth
        var shouldPrompt = false
        // join suspends until the launched block has finished, so shouldPrompt is read only after
        // the block has assigned it or failed.
        scope.launch {
            // Any failure (including an unknown payroll type) leaves the prompt disabled
            runCatching {
                // first throws NoSuchElementException when no Type id equals payrollType, such as
                // the -1 default.
                shouldPrompt = when (PayrollSettings.Type.values().first { it.id == payrollType }) {
                    PayrollSettings.Type.WEEKLY -> {
                        // Earliest Joda day of week to prompt on, relative to the account's start of week
                        val promptDay = when (account.settings?.schedule?.getStartOfWeekInJodaTime() ?: 1) {
                            // With Joda days 1 (Monday) to 7 (Sunday), a start of week of 2
                            // prompts from day 5 to 7, and the default of 1 prompts from Thursday
                            // (4) onward.
                            2 -> 5
                            3 -> 6
                            4 -> 7
                            5 -> 1
                            6 -> 2
                            7 -> 3
                            else -> 4
                        }
                        dayOfWeek >= promptDay
                    }
                    PayrollSettings.Type.BIWEEKLY -> {
                        val payrolls = payrollRepository.getPayrollsBetween(
                            currentDay.minusMonths(1),
                            currentDay.plusMonths(1)
                        )
                        // A payroll with a missing start or end date has that bound replaced by
                        // the current time.
                        val currentPayroll = payrolls.firstOrNull {
                            (it.startDate ?: DateTime.now()) <= currentDay &&
                                currentDay <= (it.endDate ?: DateTime.now())
                        }
                        val startDate = currentPayroll?.startDate ?: currentDay
                        val endDate = currentPayroll?.endDate ?: currentDay
                        // Uses integer division. For a period from the 1st to the 14th,
                        // daysBetween is 13 and halfPeriod is 6, so prompting starts on the 8th.
                        // With no matching payroll, halfPeriod is 0 and the check below is always
                        // true.
                        val halfPeriod = Days.daysBetween(startDate, endDate).days / 2
                        // Prompt during the second half of the current pay period
                        currentDay >= (currentPayroll?.endDate ?: currentDay).minusDays(halfPeriod)
                    }
                    // Prompts only on the 8th and the 22nd of the month.
                    PayrollSettings.Type.BIMONTHLY -> middleDates.contains(dayOfMonth)
                    // The ranges include both ends, so the 10th prompts and the 12th does not.
                    PayrollSettings.Type.MONTHLY -> periods.any { dayOfMonth in it }
                    else -> periods.any { dayOfMonth in it }
                }
            }
        }.join()
        // Either preference flag being set suppresses the prompt, whatever the schedule says.
        return shouldPrompt &&
            !appPreferences.getShouldWaitUntilNextPromoPeriod() &&
            !appPreferences.getShouldDisableOnDemandPayPromotions()
    }

    companion object {
        private val periods = listOf(6..10, 14..18, 22..26)
        private val middleDates = listOf(8, 22)
    }
}
