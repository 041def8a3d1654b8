/*
 * Orders channels on the client: broadcast-type channels come before all others, and within each
 * group the channel with the later last message comes first. The comparator property wraps
 * compare. toDto returns an empty list and sortSpecifications starts empty, so this order is held
 * only in the comparator.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.util.StreamChannelType
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.querysort.QuerySorter
import io.getstream.chat.android.models.querysort.internal.SortSpecification
import java.util.Date

class CustomChannelSorter : QuerySorter<Channel> {
  
    override fun toDto(): List<Map<String, Any>> {
        return emptyList()
    }

    override val comparator: Comparator<in Channel>
        get() = Comparator { channel1, channel2 ->
            compare(channel1, channel2)
        }

    override var sortSpecifications: List<SortSpecification<Channel>> = emptyList()

   fun compare(channel1: Channel, channel2: Channel) : Int {

        // Two broadcast or two non-broadcast channels fall through to the date comparison, where a
        // null lastMessageAt counts as the epoch and so sinks to the end of its group. For
        // example, if channel1 is at 10:00 and channel2 at 09:00, channel2's date compared to
        // channel1's is negative, so channel1 sorts first.
        val isChannel1Broadcast = channel1.type == StreamChannelType.BROADCAST.value
        val isChannel2Broadcast = channel2.type == StreamChannelType.BROADCAST.value

        //Ensure broadcast channel always sorted at the top, then by most recently active
        return when {
            isChannel1Broadcast && !isChannel2Broadcast -> -1
            !isChannel1Broadcast && isChannel2Broadcast -> 1

            else ->
                (channel2.lastMessageAt ?: Date(0)).compareTo(channel1.lastMessageAt ?: Date(0))
        }
    }


}
