/*
 * Shows a read-only list of chat members, each row with a name and a circular avatar. setData
 * replaces the whole list and rebinds every row. The delete control in each row is always hidden.
 */
package com.valnotix.wiw.workchat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.valnotix.wiw.R
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.valnotix.wiw.databinding.ListItemNewWorkchatChannelMemberBinding
import com.valnotix.wiw.util.ui.setIsPresent

class WorkchatViewMembersAdapter : RecyclerView.Adapter<WorkchatViewMembersAdapter.MemberViewHolder>() {

    class MemberViewHolder(val binding: ListItemNewWorkchatChannelMemberBinding) : RecyclerView.ViewHolder(binding.root) {

        fun loadAvatar(url: String) {
            // The generic avatar is shown while the image loads and also when the URL fails to
            // load.
            Glide.with(binding.root.context)
                .load(url)
                .signature(ObjectKey(System.currentTimeMillis())) // avoid glide caching results
                .placeholder(R.drawable.ic_avatar_anyone)
                .error(R.drawable.ic_avatar_anyone)
                .dontAnimate()
                .circleCrop()
                .into(binding.employeePicture)
        }
    }

    private var members: List<ParticipantVM> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = ListItemNewWorkchatChannelMemberBinding.inflate(LayoutInflater.from(parent.context))
        return MemberViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // position comes from RecyclerView and stays below getItemCount, which is the current list
        // size.
        val member = members[position]
        holder.binding.employeeName.text = member.fullName
        holder.loadAvatar(member.avatarUrl)
        // The row layout includes a delete control, which is hidden here because this list only
        // shows members.
        holder.binding.deleteParticipant.setIsPresent(false)
    }

    fun setData(data: List<ParticipantVM>) {
        // The list reference is stored as given, and notifyDataSetChanged rebinds every row, which
        // loads every avatar again.
        this.members = data
        notifyDataSetChanged()
    }
}
