/*
 * Renders a mixed list in which String entries become header rows and User entries become team
 * member rows with a delete button. Each adapter callback hands the ListAdapter's currentList to
 * an AdapterDelegatesManager, which asks the two inner delegates which one claims a position.
 * Tapping delete posts a DeleteTeamMemberEvent on SharedEventFlow and shows a loading animation in
 * place of the button. The row keeps that state until it is bound again.
 */
package com.valnotix.wiw.guidedsetup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ListItemGuidedScheduleHeaderBinding
import com.valnotix.wiw.databinding.ListItemGuidedScheduleTeamMemberBinding
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.setIsVisible
import com.cynovio.core.model.User

class GuidedScheduleUserAdapter() : ListAdapter<Any, RecyclerView.ViewHolder>(UserListDiffCallback()) {

    /**
     * Typed on List<Any> so that the same currentList passed to every callback can go straight
     * through to the delegates.
     */
    private val delegateManager = AdapterDelegatesManager<List<Any>>()

    /**
     * Registration order sets the order in which the delegates are asked to claim a position. A
     * String and a User never overlap, so each item matches at most one delegate.
     */
    init {
        delegateManager.addDelegate(GuidedScheduleTeamHeaderDelegate())
        delegateManager.addDelegate(GuidedScheduleUserDelegate())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegateManager.onCreateViewHolder(parent, viewType)!!

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(currentList, position, holder)
    }

    override fun getItemViewType(position: Int) = delegateManager.getItemViewType(currentList, position)

    private inner class GuidedScheduleUserDelegate() : AdapterDelegate<List<Any>>() {

        // Reads through getItem rather than the items argument; both refer to currentList, because
        // every adapter callback passes currentList.
        override fun isForViewType(items: List<Any>, position: Int) = getItem(position) is User

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ListItemGuidedScheduleTeamMemberBinding.bind(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_guided_schedule_team_member, parent, false))
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
        ) {
            val value = getItem(position) as User
            with((holder as ViewHolder).binding) {
                name.text = value.fullName

                value.fillAvatarView(root.context, avatar)

                // Reset on every bind because holders are recycled. A holder last used for a row
                // whose delete was tapped would otherwise still show the spinner and no button.
                deleteButton.setIsPresent(true)

                lottieLoading.setIsVisible(false)

                // Swap the delete button for a loading indicator while the deletion is handled
                deleteButton.setOnClickListener {
                    // Captures the User from this bind, and each rebind sets a fresh listener, so
                    // the event names the member shown when the button was tapped.
                    SharedEventFlow.sendEvent(DeleteTeamMemberEvent(value))
                    deleteButton.setIsVisible(false)
                    lottieLoading.setIsVisible(true)
                }
            }
        }

        inner class ViewHolder(val binding: ListItemGuidedScheduleTeamMemberBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    private inner class GuidedScheduleTeamHeaderDelegate() : AdapterDelegate<List<Any>>() {

        /**
         * Any String in the list, whatever its text, is shown as a header.
         */
        override fun isForViewType(items: List<Any>, position: Int) = getItem(position) is String

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ListItemGuidedScheduleHeaderBinding.bind(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_guided_schedule_header, parent, false))
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
        ) {
            (holder as ViewHolder).binding.listHeader.text = getItem(position) as String
        }

        inner class ViewHolder(val binding: ListItemGuidedScheduleHeaderBinding) :
            RecyclerView.ViewHolder(binding.root)

    }
}
