/*
 * Shows the participants of a channel being created or updated as a list that can be filtered by
 * name. Rows are diffed by participant id and then by equality. Each row binds a name, an avatar
 * and a delete button. Both the button's visibility and its click are delegated to the presenter
 * passed in, which links row actions to the channel state.
 */
package com.valnotix.wiw.workchat.newchannel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.valnotix.wiw.R
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.valnotix.wiw.databinding.ListItemNewWorkchatChannelMemberBinding
import com.valnotix.wiw.ui.base.list.adapter.DiffingFilterRecyclerViewAdapter
import com.valnotix.wiw.util.ui.setIsPresent
import java.util.Locale

class WorkchatChannelCreateUpdateMemberAdapter(private val presenter: WorkchatChannelCreateUpdatePresenter) : DiffingFilterRecyclerViewAdapter<ParticipantVM, WorkchatChannelCreateUpdateMemberAdapter.MemberViewHolder>(WorkchatChannelCreateUpdateMemberAdapter.MemberListDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        return MemberViewHolder(ListItemNewWorkchatChannelMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemBinding.employeeName.text = item.fullName

        // The signature uses the current time, so the cache key differs on every bind and the
        // avatar is fetched again rather than taken from Glide's cache.
        Glide.with(holder.itemBinding.root.context)
                .load(item.avatarUrl)
                .signature(
                        ObjectKey(System.currentTimeMillis())
                )
                .placeholder(R.drawable.ic_avatar_anyone)
                .error(R.drawable.ic_avatar_anyone)
                .dontAnimate()
                .circleCrop()
                .into(holder.itemBinding.employeePicture)

        // Visibility is evaluated at bind time, so a change in the presenter's answer only shows
        // once rows are rebound.
        holder.itemBinding.deleteParticipant.setIsPresent(presenter.canRemoveUsers())

        // The listener captures the item from this bind, so a recycled holder removes the
        // participant it currently shows.
        holder.itemBinding.deleteParticipant.setOnClickListener {
            presenter.removeParticipant(item)
        }
    }

    override fun matchesFilter(query: String, item: ParticipantVM): Boolean {
        // Both sides are lowercased with the default locale and matched as a substring. For
        // example, the query "ANN" matches "Joanna Smith", and an empty query matches every item.
        return item.fullName.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
    }

    class MemberViewHolder constructor(val itemBinding: ListItemNewWorkchatChannelMemberBinding) : RecyclerView.ViewHolder(itemBinding.root)

    class MemberListDiffCallback: DiffUtil.ItemCallback<ParticipantVM>() {
        override fun areItemsTheSame(oldItem: ParticipantVM, newItem: ParticipantVM): Boolean {
            // Identity is the id alone, so a participant whose other fields change is updated in
            // place rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ParticipantVM, newItem: ParticipantVM): Boolean {
            return oldItem == newItem
        }

    }

}
