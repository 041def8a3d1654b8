/*
 * Orders users by their full name, with a null name sorting first.
 */
package com.valnotix.wiw.requests.filtering

import com.cynovio.core.model.User

class UserFullNameComparator<T> : Comparator<User> {
    override fun compare(o: User, o1: User): Int {
        return compareValues(o.fullName, o1.fullName)
    }
}
