/*
 * Computes projected overtime impacts for three kinds of shift request: swaps, drops and
 * open-shift pickups. Each builder turns a shift into per-day hour changes with
 * ShiftUtils.getDayHourChanges and rolls those into per-week totals with getWeekHourChanges. It
 * then passes both maps and the account settings to OvertimeViewModel.getImpactOfHours, once for
 * each affected user. Swaps call getProjectedSwapImpacts twice per candidate, once from each side,
 * and buildWeekHourChanges separately groups day changes into schedule-defined weeks.
 */
package com.valnotix.wiw.requests

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.overtime.ImpactAmounts
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.shift.ShiftUtils
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.ScheduleSettings
import org.joda.time.Interval
import org.joda.time.LocalDate

@OpenForTesting
class RequestsUtils {
  /**
   * Gets the projected impact on a user's various overtime tiers if this swap were to be performed
   */
  fun getProjectedSwapImpacts(
    originalShift: ShiftViewModel,
    candidateShift: ShiftViewModel,
    user: User,
    overtimeViewModel: OvertimeViewModel,
    account: Account,
    otIsVisible: Boolean = false,
    useSowForOt: Boolean = false,
    shiftUtils: ShiftUtils = ShiftUtils()
  ): ImpactAmounts {
    val settings = account.settings
    val userAOriginalHours = shiftUtils.getDayHourChanges(originalShift, account)
    val userBOriginalHours = shiftUtils.getDayHourChanges(candidateShift, account)
    // Collects the dates touched by either shift, removes duplicates and sorts them ascending, so
    // the map built below iterates in date order.
    val originalDates = (userAOriginalHours.keys + userBOriginalHours.keys).toList().distinct().sorted()
    // Net change per date for the user who gives up originalShift and takes candidateShift:
    // candidate hours minus original hours, with a missing day counting as 0.0. For example,
    // original Monday 8.0 and candidate Monday 6.0 plus Tuesday 4.0 give Monday -2.0 and Tuesday
    // +4.0.
    val keyToHours = originalDates
      .associate { date ->
        var newHours = userBOriginalHours[date] ?: 0.0
        newHours -= userAOriginalHours[date] ?: 0.0
        date to newHours
      }
    val weekHourChanges = shiftUtils.getWeekHourChanges(keyToHours, account)
    // Passes candidateShift before originalShift; the drop and pickup builders pass the shift
    // being taken and null in these same two slots.
    return overtimeViewModel.getImpactOfHours(
      UserLiteViewModel(user),
      candidateShift,
      originalShift,
      weekHourChanges,
      keyToHours,
      settings,
      otIsVisible,
      useSowForOt
    )
  }

  /**
   * Builds a list of impacts the drop of a shift may have on a given list of candidates
   */
  fun buildImpactsListForDrop(
    request: RequestVM.ShiftRequestVM,
    overtimeViewModel: OvertimeViewModel,
    account: Account,
    otIsVisible: Boolean = false,
    useSowForOt: Boolean = false,
    shiftUtils: ShiftUtils = ShiftUtils()
  ): List<ImpactAmounts> {
    val impacts = mutableListOf<ImpactAmounts>()

    // A request without a shift adds nothing, so an empty list is returned.
    request.shift?.let { shift ->
      val settings = account.settings

      impacts.addAll(
        request.dropCandidates.map { candidate ->
          val hourChanges = shiftUtils.getDayHourChanges(shift, account)
          shiftUtils.getWeekHourChanges(hourChanges, account).let { weekHourChanges ->

            overtimeViewModel.getImpactOfHours(
              UserLiteViewModel(candidate.user),
              shift,
              null,
              weekHourChanges,
              hourChanges,
              settings,
              otIsVisible,
              useSowForOt
            )
          }
        }
      )
    }

    return impacts
  }

  /**
   * Builds a list of impacts pickup of an open shift may have for a given list of eligible employees
   */
  fun buildImpactsListForEligibleEmployees(
    openShift: ShiftViewModel,
    employees: List<EmployeeVM>,
    overtimeViewModel: OvertimeViewModel,
    account: Account,
    otIsVisible: Boolean = false,
    useSowForOt: Boolean = false,
    shiftUtils: ShiftUtils = ShiftUtils()
  ): List<ImpactAmounts> {
    val impacts = mutableListOf<ImpactAmounts>()
    val shift = openShift

    // Computed once and shared by every employee, because the open shift is the same for all of
    // them.
    val hourChanges = shiftUtils.getDayHourChanges(shift, account)
    shiftUtils.getWeekHourChanges(hourChanges, account).let { weekHourChanges ->
      impacts.addAll(employees.map { it.user }.map { user ->
        overtimeViewModel.getImpactOfHours(
          UserLiteViewModel(user),
          shift,
          null,
          weekHourChanges,
          hourChanges,
          account.settings,
          otIsVisible,
          useSowForOt
        )
      })
    }

    return impacts
  }

  /**
   * Builds a list of impacts a given swap may have on the list of potential swap candidates
   */
  fun buildImpactsListForSwap(
    request: RequestVM.ShiftRequestVM,
    overtimeViewModel: OvertimeViewModel,
    account: Account,
    otIsVisible: Boolean = false,
    useSowForOt: Boolean = false
  ): List<ImpactAmounts> {
    val impacts = mutableListOf<ImpactAmounts>()

    val shift = request.shift
    val user = request.creatingUser

    // Needs both a shift and a creatingUser; if either is missing the list stays empty.
    shift?.let { userShift ->
      if (user != null) {
        impacts.addAll(
          request.swapCandidates
            .pojos
            .flatMap {
              val otherShift = it.shift
              val otherUser = it.user
              listOf(
                getProjectedSwapImpacts(
                  originalShift = userShift,
                  candidateShift = otherShift,
                  user = user,
                  overtimeViewModel = overtimeViewModel,
                  account = account,
                  otIsVisible = otIsVisible,
                  useSowForOt = useSowForOt
                ),
                getProjectedSwapImpacts(
                  originalShift = otherShift,
                  candidateShift = userShift,
                  user = otherUser,
                  overtimeViewModel = overtimeViewModel,
                  account = account,
                  otIsVisible = otIsVisible,
                  useSowForOt = useSowForOt
                )
              )
            }
        )
      }
    }
    return impacts
  }

  /**
   * Builds a map that maps a [ScheduleSettings]-defined week to hours
   *
   * @param dayHourChanges a map of [LocalDate]s to [Double] representing the days and hour changes
   *
   * @see [ScheduleSettings.getStartOfWeek]
   */
  fun buildWeekHourChanges(scheduleSettings: ScheduleSettings, dayHourChanges: Map<LocalDate, Double>): Map<Interval, Double> {
    // Folds every day into a mutable map keyed by week interval, summing hours for days that fall
    // in the same week.
    return dayHourChanges
      .entries
      .fold(mutableMapOf<Interval, Double>()) { acc, (date, hours) ->
        val start = scheduleSettings.getStartOfWeek(date.toDateTimeAtStartOfDay()).withTimeAtStartOfDay()
        val end = start.plusDays(6).withTime(23, 59, 59, 0)
        val interval = Interval(start, end)
        acc.apply {
          put(interval, (acc[interval] ?: 0.0) + hours)
        }
      }
  }
}
