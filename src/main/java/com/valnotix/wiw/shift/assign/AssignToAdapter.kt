/*
 * Shows the assign-to list as user rows grouped under sticky headers, allowing at most one
 * selected row. Rows arrive through setData, already ordered as open-shift placeholder, eligible
 * users, then other users. getHeaderId and onBindHeaderViewHolder classify each row by the same
 * rules. Tapping a row flips its isSelected flag, clears every other row, rebinds, and invalidates
 * the activity's options menu, which can then read hasSelection and selection. The concerns icon
 * passes a row's conflicts to the presenter.
 */
package com.valnotix.wiw.shift.assign

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListHeaderAssignToBinding
import com.valnotix.wiw.databinding.ListItemAssignToUserBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.cynovio.core.model.OpenShiftUser

class AssignToAdapter(private val presenter: AssignToPresenter) :
    RecyclerView.Adapter<AssignToAdapter.ItemViewHolder>(),
    StickyRecyclerHeadersAdapter<AssignToAdapter.HeaderViewHolder> {

    private var data: List<ShiftAssignUserVM> = listOf()

    fun hasSelection(): Boolean = data.isNotEmpty() && data.any(ShiftAssignUserVM::isSelected)

    /**
     * Throws from first() when no row is selected, so check hasSelection before calling.
     */
    fun selection(): ShiftAssignUserVM = data.first(ShiftAssignUserVM::isSelected)

    /**
     * Keeps the given list reference rather than a copy; notifyDataSetChanged rebinds every row
     * and recomputes the headers.
     */
    fun setData(data: List<ShiftAssignUserVM>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Rows with equal ids share one sticky header, so rows of each kind must arrive next to each
     * other. The open-shift check runs first, so the placeholder gets the unassigned header
     * whatever its eligible flag says.
     */
    override fun getHeaderId(position: Int): Long {
        val user = data[position]
        return when {
            user.user is OpenShiftUser -> AssignShiftToKeys.STICKY_HEADER_ITEM_ID_OPENSHIFT
            user.isEligible -> AssignShiftToKeys.STICKY_HEADER_ITEM_ID_ELIGIBLE
            else -> AssignShiftToKeys.STICKY_HEADER_ITEM_ID_OTHER
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderViewHolder {
        val binding = ListHeaderAssignToBinding.bind(
            LayoutInflater.from(parent?.context).inflate(R.layout.list_header_assign_to, parent, false)
        )
        return HeaderViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder?, position: Int) {
        val user = data[position]
        when {
            user.user is OpenShiftUser -> holder?.binding?.label?.text = holder?.binding?.root?.context?.getString(R.string.unassigned) ?: "Unassigned"
            user.isEligible -> {
                // The label count is the number of eligible rows minus one; for example, four
                // eligible rows give 3.
                val eligibleUsersCount = data.filter { it.isEligible }.size - 1
                holder?.binding?.label?.text = holder?.binding?.root?.context?.getString(R.string.n_eligible_users, eligibleUsersCount)
                    ?: "Eligible Users"
            }
            else -> holder?.binding?.label?.text = holder?.binding?.root?.context?.getString(R.string.all_other_users) ?: "All Other Users"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ListItemAssignToUserBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_assign_to_user, parent, false)
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val user = data[position]
        with(holder.binding) {
            selected.isChecked = user.isSelected

            // Typed Any? because Glide gets a drawable resource id for the placeholder and an
            // avatar URL for real users. A user with no avatar gives null, and the empty round
            // image then stands in.
            val imageUrl: Any? = if (user.user is OpenShiftUser) {
                R.drawable.ic_openshift_avatar
            } else {
                user.user.avatar?.getUrlForGivenFormat(shiftAvatar.height)
            }

            Glide.with(this.root.context)
                .load(imageUrl)
                .placeholder(R.drawable.user_image_empty_round)
                .error(R.drawable.user_image_empty_round)
                .circleCrop()
                .into(shiftAvatar)

            label.text = user.user.fullName

            concernsIcon.run {
                // The click listener is attached only when the icon is shown; the GONE icon takes
                // no taps.
                if (user.conflicts != null && (user.conflicts.hasConflict() || user.conflicts.hasShiftConcerns())) {
                    visibility = View.VISIBLE
                    holder.binding.concernsIcon.setOnClickListener {
                        presenter.openConcerns(user.conflicts)
                    }
                } else {
                    visibility = View.GONE
                }
            }

            // Tapping a selected row clears it. Tapping any other row selects it and unselects all
            // the rest.
            root.setOnClickListener { v ->
                user.isSelected = !user.isSelected
                selected.isChecked = user.isSelected

                (data - user).forEach {
                    it.isSelected = false
                }
                // A full rebind redraws the other rows' now unchecked boxes. The options-menu
                // refresh after it needs the view's context to be an Activity, or the cast throws.
                notifyDataSetChanged()

                (v.context as Activity).invalidateOptionsMenu()
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ItemViewHolder(val binding: ListItemAssignToUserBinding) : RecyclerView.ViewHolder(binding.root)
    class HeaderViewHolder(val binding: ListHeaderAssignToBinding) : RecyclerView.ViewHolder(binding.root)
}
