/*
 * Orders entry history records by ascending createdAt, with nulls first through compareValues.
 */
package com.valnotix.wiw.attendance.timesheets.history

import com.valnotix.wiw.attendance.timesheets.model.EntryHistoryVM

class EntryHistoryCreatedAtComparator : Comparator<EntryHistoryVM> {

    /**
     * Ties return zero, so the sort decides their order.
     */
    override fun compare(
        a: EntryHistoryVM,
        b: EntryHistoryVM
    ) = compareValues(
        a.createdAt,
        b.createdAt
    )
}
