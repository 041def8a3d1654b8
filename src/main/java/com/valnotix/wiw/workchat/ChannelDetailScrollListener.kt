/*
 * Marks all messages read when the list is scrolled to its last row. When scrolling up near the
 * top, it asks the presenter for older messages, using positions in the fragment's adapter list.
 */
package com.valnotix.wiw.workchat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

internal class ChannelDetailScrollListener(
    private val lm: LinearLayoutManager,
    private val fragment: ChannelDetailFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        Timber.d("$dx, $dy")
        val adapter = fragment.adapter
        // A zero dy counts as downward, so a callback with no vertical motion can also mark all
        // messages read.
        if (dy >= 0) {
            // Reaching the last item means everything has been seen
            val lastVisiblePosition = lm.findLastVisibleItemPosition()
            if (lastVisiblePosition == adapter.currentList.lastIndex) {
                fragment.presenter.markAllMessagesRead()
            }
        } else {
            // Scrolling up close to the top loads older messages
            val firstVisibleItem = lm.findFirstVisibleItemPosition()
            val item = adapter.currentList[firstVisibleItem]
            Timber.v("$firstVisibleItem")
            // Example: first visible position 12 is under 20, so a load is requested from that
            // row's message index, or from 0 if the row is not a message. This repeats on each
            // upward callback while within the top 20.
            if (firstVisibleItem < 20) {
                val sid: Int =
                    (item as? ConversationListItem.Message)?.message?.message?.messageIndex?.toInt()
                        ?: 0
                Timber.i("should fetch previous 100 items from messageIndex $sid")
                fragment.presenter.loadLast100Messages(sid)
            }
        }
    }
}
