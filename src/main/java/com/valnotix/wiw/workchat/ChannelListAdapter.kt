/*
 * Shows work chat conversations as RecyclerView rows, with ListAdapter doing the list diffing off
 * CHANNEL_COMPARATOR. The account and lifecycle owner given at construction go into each row's
 * avatar lookup, and the optional NavController handles row taps.
 */
package com.valnotix.wiw.workchat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valnotix.wiw.R
import com.valnotix.wiw.chat.WorkChatLifecycleOwner
import com.valnotix.wiw.chat.conversation.ConversationAvatar
import com.valnotix.wiw.chat.conversation.ConversationVM
import com.valnotix.wiw.databinding.ListItemChannelBinding
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account

/**
 * Rows of the work chat channel list: avatar, title, last message with its time, and an unread
 * marker. Tapping a row opens that channel.
 */
class ChannelListAdapter(
    private val account: Account,
    private val workChatLifecycleOwner: WorkChatLifecycleOwner,
    private val navController: NavController?,
) : ListAdapter<ConversationVM, ChannelListAdapter.ChannelViewHolder>(CHANNEL_COMPARATOR) {

    /**
     * Holds the view binding so each bind reaches the row's views without looking them up again.
     */
    class ChannelViewHolder(val binding: ListItemChannelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder =
        ChannelViewHolder(ListItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The item is read from the adapter's current list at bind time, so a later submitList rebinds
     * the row with the newer ConversationVM.
     */
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val conversation = getItem(position)
        with(holder.binding) {
            channelName.text = conversation.getConversationTitle()
            messagePreview.text = conversation.getLastMessageText()
            timestamp.text = conversation.getLastMessageTimestamp(root.context)
            // Only a positive unread count shows the marker; zero or a negative count hides it.
            unreadIndicator.setIsPresent(conversation.unreadMessagesCount > 0)
            // A URL avatar is loaded by Glide as a circle, with the generic avatar drawable shown
            // while loading and on failure; a drawable avatar is set straight from its resource
            // id.
            when (val conversationAvatar = conversation.getAvatar(account, workChatLifecycleOwner)) {
                is ConversationAvatar.UrlAvatar -> Glide.with(root.context)
                    .load(conversationAvatar.url)
                    .placeholder(R.drawable.ic_avatar_anyone)
                    .error(R.drawable.ic_avatar_anyone)
                    .circleCrop()
                    .into(avatar)
                is ConversationAvatar.DrawableAvatar -> avatar.setImageResource(conversationAvatar.id)
            }
            // Each bind replaces the listener, so a recycled row always opens the conversation it
            // now shows; with a null NavController the tap does nothing.
            root.setOnClickListener {
                navController?.navigate(
                    ChannelListFragmentDirections.actionChannelListFragmentToChannelDetailFragment(conversation.id)
                )
            }
        }
    }

    companion object {
        /**
         * Rows match when ids are equal and are redrawn only when equals reports a change, so a
         * changed title or unread count on the same id updates that row in place.
         */
        private val CHANNEL_COMPARATOR = object : DiffUtil.ItemCallback<ConversationVM>() {
            override fun areItemsTheSame(oldItem: ConversationVM, newItem: ConversationVM) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ConversationVM, newItem: ConversationVM) = oldItem == newItem
        }
    }
}
