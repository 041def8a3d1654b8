/*
 * Builds the rows of an absence list, grouped into a current-year section and a previous-year
 * section, with older absences loaded on request. All date bounds are fixed when the instance is
 * created, so a long-lived instance keeps its original years. buildDataList fetches the two-year
 * window, sorts it and adds headers, rows or empty placeholders, then a load-older row.
 * buildOlderDataList fetches the 20 years before that window and adds an "older" section.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.R
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.util.withTimeAtEndOfDay
import org.joda.time.DateTime

class EmployeeAbsenceListUseCase(
        private val absencesRepository: AbsencesRepository
) : AbsenceListUseCase {

    /**
     * These are Joda year properties: each absence's year property is compared against them, and
     * asString supplies the header labels.
     */
    private val currentYear = DateTime.now().year()
    private val previousYear = DateTime.now().minusYears(1).year()

    /**
     * Start of the recent window, for example created on 2024-05-10 it is 2023-01-01T00:00.
     */
    private val start = DateTime.now().minusYears(1).withMonthOfYear(1).withDayOfMonth(1).withTimeAtStartOfDay()
    /**
     * End of the recent window, for example 2024-12-31 at the end of the day.
     */
    private val end = DateTime().withMonthOfYear(12).dayOfMonth().withMaximumValue().withTimeAtEndOfDay()
    private val olderStart = start.minusYears(20)

    override suspend fun buildDataList(forceRefresh: Boolean): List<AbsenceListViewModel> {
        // Sorts newest shift first, with ties broken by first name and then last name; null names
        // sort before non-null names.
        val absences = absencesRepository.listAbsences(start, end, forceRefresh = forceRefresh)
                .sortedWith(compareByDescending<AbsenceViewModel> { it.shiftStartTime }.thenBy { it.user?.firstName }.thenBy { it.user?.lastName })

        val currentYearAbsences = absences.filter { it.shiftStartTime.year() == currentYear }
        val previousYearAbsences = absences.filter { it.shiftStartTime.year() == previousYear }

        return mutableListOf<AbsenceListViewModel>().apply {
            // If both years are empty, nothing is added and the result is an empty list; otherwise
            // both year headers appear.
            if (currentYearAbsences.isNotEmpty() || previousYearAbsences.isNotEmpty()) {
                // There are absences, show latest year first.
                add(AbsenceListViewModel.Header(labelString = currentYear.asString))
                if (currentYearAbsences.isNotEmpty()) {
                    currentYearAbsences.map { AbsenceListViewModel.EmployeeAbsence(it) }.let { addAll(it) }
                } else {
                    add(AbsenceListViewModel.EmptyItem)
                }
            }
            if (previousYearAbsences.isNotEmpty() || currentYearAbsences.isNotEmpty()) {
                // If there is either current, or previous absences, then we show a previous year header.
                add(AbsenceListViewModel.Header(labelString = previousYear.asString))
                if (previousYearAbsences.isNotEmpty()) {
                    previousYearAbsences.map { AbsenceListViewModel.EmployeeAbsence(it) }.let { addAll(it) }
                } else {
                    add(AbsenceListViewModel.EmptyItem)
                }
            }
            if (currentYearAbsences.isNotEmpty() || previousYearAbsences.isNotEmpty()) {
                // Only offered when rows exist; for an empty list, the caller passes isEmptyList
                // to buildOlderDataList instead.
                add(AbsenceListViewModel.LoadOlderAbsences)
            }
        }
    }

    override suspend fun buildOlderDataList(isEmptyList: Boolean, forceRefresh: Boolean): List<AbsenceListViewModel> {
        // Ends one second before start so the two windows never overlap, for example 2003-01-01 to
        // 2022-12-31T23:59:59.
        val olderAbsences = absencesRepository.listAbsences(olderStart, start.minusSeconds(1), forceRefresh = forceRefresh)
                .sortedWith(compareByDescending<AbsenceViewModel> { it.shiftStartTime }.thenBy { it.user?.firstName }.thenBy { it.user?.lastName })

        return mutableListOf<AbsenceListViewModel>().apply {
            // Older absences are those before the start of the previous year, going back up to 20 years
            if (olderAbsences.isNotEmpty()) {
                // When the first list was empty, adds the two year sections with placeholders
                // before the older section.
                if (isEmptyList) addEmptyListItems()
                add(AbsenceListViewModel.Header(R.string.older))
                addAll(olderAbsences.map { AbsenceListViewModel.EmployeeAbsence(it, true) })
            } else {
                if (isEmptyList) addEmptyListItems()
                add(AbsenceListViewModel.Header(R.string.older))
                // An empty older section still shows its header, followed by a placeholder.
                add(AbsenceListViewModel.EmptyItem)
            }
        }
    }

    /**
     * Gives the same year layout buildDataList would show with no data, but without the load-older
     * row.
     */
    private fun MutableList<AbsenceListViewModel>.addEmptyListItems() {
        addAll(listOf(
                AbsenceListViewModel.Header(labelString = currentYear.asString),
                AbsenceListViewModel.EmptyItem,
                AbsenceListViewModel.Header(labelString = previousYear.asString),
                AbsenceListViewModel.EmptyItem))
    }
}
