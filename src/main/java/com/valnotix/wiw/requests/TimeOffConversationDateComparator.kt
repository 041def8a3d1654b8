/*
 * Orders conversation rows by creation time, earliest first, reading the wrapped message's time
 * for edited rows. Any element that is neither an edited row nor a message throws
 * IllegalStateException, so time off requests sort only their messages and edited rows with it and
 * add the created row outside the sort.
 */
package com.valnotix.wiw.requests

import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.requests.conversations.RequestEditedRow
import kotlin.comparisons.compareValues
import org.joda.time.DateTime

class TimeOffConversationDateComparator<T>: Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val dt1: DateTime = when(lhs) {
            is RequestEditedRow -> lhs.messageVM.createdAt
            is RequestConversationMessageVM -> lhs.createdAt
            else -> throw IllegalStateException("Unexpected type")
        }

        val dt2: DateTime = when(rhs) {
            is RequestEditedRow -> rhs.messageVM.createdAt
            is RequestConversationMessageVM -> rhs.createdAt
            else -> throw IllegalStateException("Unexpected type")
        }

        return compareValues(dt1, dt2)
    }
}
