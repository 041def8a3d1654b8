/*
 * Builds the sectioned rows of the absence list from the absences repository. The first call
 * yields Today and Tomorrow sections plus a load-older row. A later call yields an Older section
 * covering the twenty years before today. Both calls sort absences by shift start, then by the
 * user's first and last name. The date bounds they share are fixed when the object is built.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.R
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.util.isToday
import com.valnotix.wiw.util.withTimeAtEndOfDay
import org.joda.time.DateTime

class SMAAbsenceListUseCase(
    private val absencesRepository: AbsencesRepository
) : AbsenceListUseCase {

    /**
     * These bounds are computed once, at construction: start is midnight today, and end is the end
     * of tomorrow.
     */
    private val start = DateTime().withTimeAtStartOfDay()
    private val end = DateTime().plusDays(1).withTimeAtEndOfDay()
    private val olderStart = start.minusYears(20)

    override suspend fun buildDataList(forceRefresh: Boolean): List<AbsenceListViewModel> {
        val allAbsences = absencesRepository.listAbsences(start, end, forceRefresh = forceRefresh)
            .sortedWith(compareBy(
                { it.shiftStartTime },
                { it.user?.firstName },
                { it.user?.lastName }
            ))

        val todayAbsences = allAbsences.filter { absence -> absence.shiftStartTime.isToday() }
        // Any absence in the window that does not start today is treated as tomorrow, because the
        // query stops at the end of tomorrow.
        val tomorrowAbsences = allAbsences.filter { absence -> !absence.shiftStartTime.isToday() }

        return mutableListOf<AbsenceListViewModel>().apply {
            // This test and the one below are the same, so the two sections appear together or not
            // at all. With one absence today and none tomorrow, the rows are: Today header, that
            // absence, Tomorrow header, EmptyItem, LoadOlderAbsences. With no absences at all, the
            // list is empty.
            if (todayAbsences.isNotEmpty() || tomorrowAbsences.isNotEmpty()) {
                add(AbsenceListViewModel.Header(R.string.today))
                if (todayAbsences.isNotEmpty()) {
                    addAll(todayAbsences.map { AbsenceListViewModel.SMAAbsence(model = it) })
                } else {
                    add(AbsenceListViewModel.EmptyItem)
                }
            }
            if (tomorrowAbsences.isNotEmpty() || todayAbsences.isNotEmpty()) {
                add(AbsenceListViewModel.Header(R.string.tomorrow))
                if (tomorrowAbsences.isNotEmpty()) {
                    addAll(tomorrowAbsences.map { AbsenceListViewModel.SMAAbsence(model = it) })
                } else {
                    add(AbsenceListViewModel.EmptyItem)
                }
            }

            if (todayAbsences.isNotEmpty() || tomorrowAbsences.isNotEmpty()) {
                add(AbsenceListViewModel.LoadOlderAbsences)
            }
        }
    }

    override suspend fun buildOlderDataList(isEmptyList: Boolean, forceRefresh: Boolean): List<AbsenceListViewModel> {
        // One second before today's midnight, so the older search never returns today's absences
        // again.
        val endOfSearch = start.minusSeconds(1)
        val olderAbsences = absencesRepository.listAbsences(olderStart, endOfSearch, forceRefresh = forceRefresh)
            .sortedWith(compareBy(
                { it.shiftStartTime },
                { it.user?.firstName },
                { it.user?.lastName }
            ))

        return mutableListOf<AbsenceListViewModel>().apply {
            if (olderAbsences.isNotEmpty()) {
                // When isEmptyList is set, placeholder Today and Tomorrow sections come first,
                // giving the layout that buildDataList leaves out when it finds nothing.
                if (isEmptyList) {
                    addEmptyListItems()
                }

                add(AbsenceListViewModel.Header(R.string.older))
                addAll(olderAbsences.map { AbsenceListViewModel.SMAAbsence(model = it, showFullDate = true) })
            } else {
                if (isEmptyList) {
                    addEmptyListItems()
                }

                add(AbsenceListViewModel.Header(R.string.older))
                add(AbsenceListViewModel.EmptyItem)
            }
        }
    }

    private fun MutableList<AbsenceListViewModel>.addEmptyListItems() {
        addAll(
            listOf(
                AbsenceListViewModel.Header(R.string.today),
                AbsenceListViewModel.EmptyItem,
                AbsenceListViewModel.Header(R.string.tomorrow),
                AbsenceListViewModel.EmptyItem
            )
        )
    }
}
