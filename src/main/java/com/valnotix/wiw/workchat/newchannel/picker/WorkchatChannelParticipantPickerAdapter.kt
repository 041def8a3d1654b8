/*
 * Binds channel member view models to picker rows showing name, circular avatar and checkmark, and
 * passes taps to the presenter. Selection comes from two sources, the presenter and each item's
 * isSelected flag. A tap flips the checkmark on the spot, and every bind recomputes it from both.
 * The diff callback and matchesFilter feed the inherited diffing filter adapter.
 */
package com.valnotix.wiw.workchat.newchannel.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemWorkchatParticipantPickerBinding
import com.valnotix.wiw.ui.base.list.adapter.DiffingFilterRecyclerViewAdapter
import com.valnotix.wiw.util.ui.setIsVisible
import java.util.Locale

class WorkchatChannelParticipantPickerAdapter(private val presenter: WorkchatChannelParticipantPickerPresenter)
    : DiffingFilterRecyclerViewAdapter<ChannelMemberVM, WorkchatChannelParticipantPickerAdapter.MemberViewHolder>(ParticipantPickerListDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemWorkchatParticipantPickerBinding.inflate(inflater, parent, false)
        return MemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val member = getItem(position)

        // The listener captures the member from this bind and toggles the checkmark directly. The
        // row follows taps without a rebind until the next bind derives the checkmark again.
        holder.itemBinding.root.setOnClickListener {
            presenter.onMemberSelected(member)
            holder.itemBinding.selectedCheckmark.visibility =
                    if (holder.itemBinding.selectedCheckmark.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
        }
        holder.itemBinding.employeeName.text = member.user.fullName

        // The tag remembers which avatar URL is already loaded into the image view
        if (holder.itemBinding.employeePicture.tag != member.user.avatarUrl) {
            // The avatar is loaded only when its URL differs from the tag, so rebinding the same
            // member skips reloading. The time-based signature gives each load a fresh cache key.
            Glide.with(holder.itemBinding.root.context)
                    .load(member.user.avatarUrl)
                    .signature(ObjectKey(System.currentTimeMillis()))
                    .placeholder(R.drawable.ic_avatar_anyone)
                    .error(R.drawable.ic_avatar_anyone)
                    .dontAnimate()
                    .circleCrop()
                    .into(holder.itemBinding.employeePicture)
            holder.itemBinding.employeePicture.tag = member.user.avatarUrl
        }
        // The checkmark shows when either the presenter or the item itself reports the member as
        // selected.
        holder.itemBinding.selectedCheckmark.setIsVisible(presenter.isMemberSelected(member) || member.isSelected)
    }

    class MemberViewHolder(val itemBinding: ListItemWorkchatParticipantPickerBinding) : RecyclerView.ViewHolder(itemBinding.root)

    class ParticipantPickerListDiffCallback: DiffUtil.ItemCallback<ChannelMemberVM>() {
        override fun areItemsTheSame(oldItem: ChannelMemberVM, newItem: ChannelMemberVM): Boolean {
            // Identity includes the selection and deleted flags, so a change in either makes
            // DiffUtil treat the row as a different item rather than as changed contents.
            return oldItem.user.id == newItem.user.id // same id
                    && oldItem.isSelected == newItem.isSelected // same selection check state
                    && newItem.user.isDeleted == oldItem.user.isDeleted // same deleted state
        }

        override fun areContentsTheSame(oldItem: ChannelMemberVM, newItem: ChannelMemberVM): Boolean {
            return oldItem == newItem
        }
    }

    override fun matchesFilter(query: String, item: ChannelMemberVM): Boolean {
        // This is a substring match with both sides lowercased in the default locale, so an empty
        // query matches every member.
        return item.user.fullName.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
    }
}
