/*
 * Compares two shift breaks by id alone, giving ascending id order when used for sorting.
 */
package com.valnotix.wiw.attendance.timesheets.update

import com.valnotix.wiw.shiftbreaks.ShiftBreakVM

class TimesheetEditPresenterHandleEditOnAttachSortedBy<T> : Comparator<ShiftBreakVM> {
    override fun compare(a: ShiftBreakVM, b: ShiftBreakVM): Int = compareValues(a.id, b.id)
}
