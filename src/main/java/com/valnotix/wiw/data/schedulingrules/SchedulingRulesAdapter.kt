/*
 * Shows a mixed list of scheduling concerns in a RecyclerView, where each item's runtime type
 * decides how it is drawn: strings become rule rows, UserLiteViewModel items become name headers
 * and Spacer items become empty rows. The adapter holds only the current list. It forwards
 * view-type lookup, holder creation and binding to an AdapterDelegatesManager, which asks each
 * registered delegate in turn whether it claims the item at a position. Callers hand over a whole
 * new list through setData.
 */
package com.valnotix.wiw.data.schedulingrules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.users.UserLiteViewModel

class SchedulingRulesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed on the same List<Any> the adapter binds, so each delegate inspects the whole list plus
     * a position rather than a single item.
     */
    private val delegatesManager = AdapterDelegatesManager<List<Any>>()

    /**
     * Each delegate tests a different type, so no item is claimed by two of them, and an item of
     * any other type is claimed by none.
     */
    init {
        delegatesManager.addDelegate(RuleDelegate())
        delegatesManager.addDelegate(UserDelegate())
        delegatesManager.addDelegate(SpacerDelegate())
    }

    /**
     * Starts empty, so getItemCount is zero until setData runs.
     */
    private var data: List<Any> = mutableListOf()

    /**
     * Keeps a reference to the given list rather than a copy, and redraws every row because no
     * per-item change is worked out.
     */
    fun setData(data: List<Any>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * The manager returns the view type of the delegate whose isForViewType accepts
     * data[position], and onCreateViewHolder later receives that number back.
     */
    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemCount(): Int = data.size

    class ScheduleRuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up the text view on every bind instead of caching it in the holder.
         */
        fun bindData(rule: String) {
            val schedulingRuleTextView =
                itemView.findViewById<TextView>(R.id.scheduleRuleText)
            schedulingRuleTextView.text = rule
        }
    }

    class RuleDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is String

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_scheduling_rule, parent, false)

            return ScheduleRuleViewHolder(view)
        }

        /**
         * The casts hold because the manager only hands this delegate holders it created itself,
         * for positions whose item is a String.
         */
        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
        ) {
            (holder as ScheduleRuleViewHolder).bindData(items[position] as String)
        }

    }

    class UserHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(user: UserLiteViewModel) {
            val userHeader = itemView.findViewById<TextView>(R.id.userHeader)
            userHeader.text = user.fullName
        }
    }

    class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SpacerDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is Spacer

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_scheduling_rule_spacer, parent, false)

            return SpacerViewHolder(view)
        }

        /**
         * Spacer rows carry no data, so there is nothing to bind.
         */
        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
        ) {
        }

    }

    class UserDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is UserLiteViewModel

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_scheduling_rule_user_header, parent, false)

            return UserHeaderViewHolder(view)
        }

        /**
         * Shows the user's fullName as a header above that user's rule rows.
         */
        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
        ) {
            (holder as UserHeaderViewHolder).bindData(items[position] as UserLiteViewModel)
        }

    }

}
