/*
 * Shows a filterable list of employees in a RecyclerView, mixing String section headers with
 * UserPositionVM rows in one list of Any. The adapter hands view typing, holder creation and
 * binding to an AdapterDelegatesManager. The manager asks each registered delegate whether it
 * handles the item at a position: the header delegate takes Strings and the employee delegate
 * takes UserPositionVM. The diff callback decides which items count as the same across list
 * updates, and matchesFilter decides which rows match a search query.
 */
package com.valnotix.wiw.employee.management

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.base.list.adapter.DiffingFilterRecyclerViewAdapter
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.User
import com.cynovio.core.util.WorkplaceUserUtils

import java.util.Locale

/**
 * currentUser decides whether a tapped row may open the detail screen, and all three arguments are
 * passed on to the employee delegate.
 */
class EmployeeListAdapter(
    currentUser: User,
    fromGuidedSchedule: Boolean = false,
    appPreferences: AppPreferences
) :
    DiffingFilterRecyclerViewAdapter<Any, RecyclerView.ViewHolder>(EmployeeListDiffCallback()) {

    /**
     * Holds both delegates and dispatches each position to the delegate whose isForViewType claims
     * the item there.
     */
    private val delegatesManager = AdapterDelegatesManager<List<Any>>()
    private val employeeDelegate =
        EmployeeDelegate(currentUser, fromGuidedSchedule, appPreferences)
    private val headerDelegate = HeaderDelegate()

    /**
     * The manager reads currentList from the base adapter; an item that is neither a String nor a
     * UserPositionVM is claimed by no delegate here.
     */
    override fun getItemViewType(position: Int): Int =
        delegatesManager.getItemViewType(currentList, position)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = delegatesManager.onCreateViewHolder(parent, viewType)

    /**
     * Binding reads the same currentList as getItemViewType, so the delegate's cast at a position
     * agrees with the view type chosen for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(currentList, position, holder)
    }

    /**
     * Only employee rows can match, and headers never do. The name is lowercased with the default
     * locale but the query is used as given, so "ann" matches "Anna Lee" while "Ann" does not.
     */
    override fun matchesFilter(query: String, item: Any): Boolean =
        when (item) {
            is UserPositionVM -> item.user.fullName.lowercase(Locale.getDefault()).contains(query)
            else -> false
        }

    /**
     * Kotlin runs initializers in textual order, so this block runs after the delegate properties
     * above are set. Moving it above them would hand uninitialized values to the manager.
     */
    init {
        delegatesManager.addDelegate(employeeDelegate)
        delegatesManager.addDelegate(headerDelegate)
    }


    class EmployeeListDiffCallback : DiffUtil.ItemCallback<Any>() {

        /**
         * Two employee rows count as the same item only when id, full name and positions all
         * match, so a rename or a changed position list counts as a removal plus an insertion.
         * Headers match by their text, and a header never matches an employee.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is UserPositionVM && newItem is UserPositionVM){
                return oldItem.user.id == newItem.user.id &&
                        oldItem.user.fullName == newItem.user.fullName &&
                        oldItem.positions == newItem.positions
            }
            if (oldItem is String && newItem is String){
                return oldItem == newItem
            }
            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is User && newItem is User){
                return oldItem == newItem
            }
            if (oldItem is String && newItem is String){
                return oldItem == newItem
            }
            return false
        }
    }

    private inner class EmployeeDelegate(
        private val currentUser: User,
        private val fromGuidedSchedule: Boolean = false,
        private val appPreferences: AppPreferences
    ) :
        AdapterDelegate<List<Any>>() {
        /**
         * Inflates list_item_user without attaching it, since RecyclerView attaches the row
         * itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            EmployeeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_user, parent, false)
            )

        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is UserPositionVM

        override fun onBindViewHolder(
            data: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The casts rely on isForViewType having claimed this position as a UserPositionVM.
            val viewModel = data[position] as UserPositionVM
            val vh = holder as EmployeeViewHolder
            vh.name.text = viewModel.user.fullName
            // The positions line is shown only for a non-empty list, with names joined by ", ":
            // for example, Cashier and Cook read "Cashier, Cook".
            vh.positions.setIsPresent(viewModel.positions.isNotEmpty())
            vh.positions.text =
                viewModel.positions.joinToString(", ") { it.name }
            // The listener is set again on every bind, so a recycled holder opens the user it now
            // shows. Detail opens only when thisUserCanViewOtherDetails allows the current user to
            // see this user; otherwise the tap does nothing.
            vh.root.setOnClickListener {
                if (WorkplaceUserUtils.thisUserCanViewOtherDetails(
                        currentUser,
                        viewModel.user
                    ) &&
                    holder.itemView.context != null
                ) {
                    holder.itemView.context.startActivity(
                        EmployeeDetailActivity.IntentBuilder(holder.itemView.context)
                            .userId(viewModel.user.id)
                            .build()
                    )
                }
            }
            // Fills the avatar from the bound user, using the row's context.
            viewModel.user.fillAvatarView(holder.itemView.context, vh.avatar)

        }

        /**
         * Looks up the row's views once at creation, so each bind reuses them.
         */
        inner class EmployeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val avatar: ImageView = itemView.findViewById(R.id.user_avatar)
            val name: TextView = itemView.findViewById(R.id.user_name)
            val positions: TextView = itemView.findViewById(R.id.user_positions)
            val root: View = itemView.findViewById(R.id.root_user_list_item)
        }


    }

    private inner class HeaderDelegate :
        AdapterDelegate<List<Any>>() {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_employee_header, parent, false)
            )

        /**
         * Every String item in the list is shown as a section header.
         */
        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is String

        override fun onBindViewHolder(
            data: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            (holder as HeaderViewHolder).header.text = data[position] as String
        }

        inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val header: TextView = itemView.findViewById(R.id.header)
        }
    }

}
