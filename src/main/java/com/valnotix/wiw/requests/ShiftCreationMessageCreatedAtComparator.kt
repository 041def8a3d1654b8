/*
 * Orders request conversation messages by creation time, earliest first; any other element type
 * makes the cast throw ClassCastException.
 */
package com.valnotix.wiw.requests

import com.valnotix.wiw.messages.RequestConversationMessageVM
import kotlin.comparisons.compareValues

class ShiftCreationMessageCreatedAtComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues(
                (lhs as RequestConversationMessageVM).createdAt,
                (rhs as RequestConversationMessageVM).createdAt
        )
    }
}
