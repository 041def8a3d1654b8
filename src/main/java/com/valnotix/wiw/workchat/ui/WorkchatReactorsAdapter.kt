/*
 * Lists the users who gave one reaction, one row per user. At each bind it reads the current user,
 * the message and the reaction unicode back from the owning bottom sheet. Only the current user's
 * row responds to a tap: it sends an EmojiPickedEvent for that message through SharedEventFlow and
 * dismisses the sheet.
 */
package com.valnotix.wiw.workchat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.MessageEntity
import com.valnotix.wiw.databinding.ListItemWorkchatReactorBinding
import com.valnotix.wiw.util.getEmoji
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.User

class WorkchatReactorsAdapter(
    private val users: List<User>,
    private val bottomSheet: WorkchatReactorsBottomSheet

) : RecyclerView.Adapter<WorkchatReactorsAdapter.ReactorViewHolder>() {

    class ReactorViewHolder(
        private val binding: ListItemWorkchatReactorBinding,
        private val bottomSheet: WorkchatReactorsBottomSheet
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: User, currentUser: User, message: MessageEntity?, emoji: String) {
            binding.reactorName.text = if (user.id == currentUser.id) binding.root.context.getString(R.string.workchat_reactor_is_you) else user.fullName

            // Row views are recycled, so the else branch has to clear any listener and
            // clickability left by an earlier bind of the current user's row; setOnClickListener
            // also marks the view clickable.
            if (user.id == currentUser.id) {
                binding.root.setOnClickListener {
                    // When the message is null, tapping your own row sends nothing and leaves the
                    // sheet open.
                    message?.let {
                        SharedEventFlow.sendEvent(EmojiPickedEvent(it, emoji.getEmoji(), currentUser.id))
                        bottomSheet.dismiss()
                    }
                }
            } else {
                binding.root.setOnClickListener(null)
                binding.root.isClickable = false
            }
            user.fillAvatarView(binding.root.context, binding.avatar)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactorViewHolder {
        return ReactorViewHolder(
            ListItemWorkchatReactorBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            bottomSheet
        )
    }

    override fun onBindViewHolder(holder: ReactorViewHolder, position: Int) {
        // These values are read from the sheet on every bind, so its reaction and currentUser must
        // already be set when rows are bound.
        holder.bind(users[position], bottomSheet.currentUser, bottomSheet.message, bottomSheet.reaction.unicode)
    }

    override fun getItemCount() = users.size

}
