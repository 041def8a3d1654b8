package com.valnotix.wiw.requests

import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.requests.conversations.RequestEditedRow
import kotlin.comparisons.compareValues

/**
 * Will first compare using baseComparator, and if result is 0 then compare using its own logic
 */
class TimeOffConversationTypeThenComparator<T>(
        private val baseComparator: Comparator<T>
) : Comparator<T> {

    override fun compare(lhs: T, rhs: T): Int {

        // The base order wins; type grouping only breaks ties.
        val baseResult = baseComparator.compare(lhs, rhs)
        if (baseResult != 0) {
            return baseResult
        }

        // Groups message types by their ordinal: 5 first, then 0, then everything else
        fun typeToIntegerGrouping(typeOrdinal: Int) = when(typeOrdinal) {
            // Example: ordinals 0 and 5 map to 2 and 1, so the ordinal-5 message sorts first.
            5 -> 1
            0 -> 2
            else -> 3
        }

        val type1 = when (lhs) {
            is RequestEditedRow -> lhs.messageVM.type.ordinal
            is RequestConversationMessageVM -> lhs.type.ordinal
            else -> throw IllegalStateException("Unexpected type")
        }

        val type2 = when (rhs) {
            is RequestEditedRow -> rhs.messageVM.type.ordinal
            is RequestConversationMessageVM -> rhs.type.ordinal
            else -> throw IllegalStateException("Unexpected type")
        }

        // group1 and group2 hold group numbers; types in the same group compare equal.
        val group1 = typeToIntegerGrouping(type1)
        val group2 = typeToIntegerGrouping(type2)
        return compareValues(group1, group2)
    }
}
