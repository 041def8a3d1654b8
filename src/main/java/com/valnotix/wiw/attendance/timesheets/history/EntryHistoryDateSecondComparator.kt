/*
 * Orders entry history view models by ascending date, with any null date ranked first.
 */
package com.valnotix.wiw.attendance.timesheets.history

class EntryHistoryDateSecondComparator : Comparator<EntryHistoryViewModel> {

    override fun compare(
        a: EntryHistoryViewModel,
        b: EntryHistoryViewModel
    ) = compareValues(
        a.date,
        b.date
    )
}
