/*
 * Orders drop candidates by name for the coworkers' pending list: last name when the account's
 * sortEmployees setting equals 1, first name otherwise, including when the settings or schedule
 * are missing; compareValues puts a null name first.
 */
package com.valnotix.wiw.requests

import com.cynovio.core.model.Account
import kotlin.comparisons.compareValues

class ShiftCoworkersPendingDropNameComparator<T>(private val account: Account) : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues(
                if (account.settings?.schedule?.sortEmployees != null && account.settings?.schedule?.sortEmployees == 1) (lhs as DropCandidatePOJO).user.lastName else (lhs as DropCandidatePOJO).user.firstName,
                if (account.settings?.schedule?.sortEmployees != null && account.settings?.schedule?.sortEmployees == 1) (rhs as DropCandidatePOJO).user.lastName else (rhs as DropCandidatePOJO).user.firstName
        )
    }
}
