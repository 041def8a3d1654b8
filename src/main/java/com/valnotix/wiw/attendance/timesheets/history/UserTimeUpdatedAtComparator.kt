/*
 * Orders user time records by ascending updatedAt, with compareValues ranking a null timestamp
 * first.
 */
package com.valnotix.wiw.attendance.timesheets.history

import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM

class UserTimeUpdatedAtComparator : Comparator<UserTimeVM> {
    override fun compare(
        a: UserTimeVM,
        b: UserTimeVM,
    ): Int = compareValues(a.updatedAt, b.updatedAt)
}
