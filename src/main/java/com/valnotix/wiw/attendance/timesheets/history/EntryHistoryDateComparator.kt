/*
 * Sorts entry history view models by ascending date; a null date sorts first.
 */
package com.valnotix.wiw.attendance.timesheets.history

class EntryHistoryDateComparator : Comparator<EntryHistoryViewModel> {

    override fun compare(
        a: EntryHistoryViewModel,
        b: EntryHistoryViewModel
    ) = compareValues(
        a.date,
        b.date
    )
}
