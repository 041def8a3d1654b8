/*
 * Inserts date headers into a shared list, shifting each original index by the number of headers
 * already added.
 */
package com.valnotix.wiw.workchat

import org.joda.time.DateTime
import kotlin.jvm.internal.Ref

private class DateHeaderInserter(
    private val returnList: MutableList<ConversationListItem>,
    private val counter: Ref.IntRef
) : Function2<Int, DateTime, Unit> {
    // Each inserted header shifts later positions by one, tracked in counter
    override fun invoke(index: Int, dateTime: DateTime) {
        if (index == 0) {
            returnList.add(index, ConversationListItem.DateHeader(date = dateTime))
        } else {
            // Index 0 skips the offset, so headers for 0 and then 3 land at positions 0 and 4.
            returnList.add(index + counter.element, ConversationListItem.DateHeader(date = dateTime))
        }
        counter.element++
    }
}
