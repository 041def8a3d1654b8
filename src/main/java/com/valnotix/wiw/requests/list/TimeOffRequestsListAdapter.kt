/*
 * Feeds a RecyclerView of time off requests from the flat list that the view model's buildDataList
 * returns. That list mixes Int header string resources, TimeOffRequestVM rows and a
 * LoadOlderRequestsRow. An AdapterDelegatesManager picks one of three private delegates for each
 * position by the runtime type of the item, and that delegate both inflates and binds the row.
 * Tapping a request opens its detail screen through the hosting Activity, and tapping the
 * load-older row calls back into the presenter. setData swaps the model and rebuilds the whole
 * list.
 */
package com.valnotix.wiw.requests.list

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ViewRequestsListHeaderBinding
import com.valnotix.wiw.databinding.ViewRequestsListItemBinding
import com.valnotix.wiw.requests.RequestVM.TimeOffRequestVM
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailActivity
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.User

class TimeOffRequestsListAdapter(
    context: Context,
    private var vm: TimeOffRequestsListVM,
    presenter: TimeOffRequestsListPresenter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built here and rebuilt only in setData; every adapter callback reads this list, so it must
     * stay in step with the count reported to RecyclerView.
     */
    private var data: List<Any> = vm.buildDataList()
    private val delegateManager = AdapterDelegatesManager<List<Any>>()
    private val headerDelegate = HeaderAdapterDelegate(context)
    /**
     * currentUser is captured once at construction; setData does not hand a new one to this
     * delegate.
     */
    private val requestDelegate = TimeOffRequestAdapterDelegate(context, vm.currentUser, presenter)
    private val loadOlderDelegate = LoadOlderRequestsAdapterDelegate(context, presenter)

    /**
     * Registration gives each delegate its view type in the manager; each item must match exactly
     * one isForViewType check, or the manager has no view type for that position.
     */
    init {
        delegateManager.apply {
            addDelegate(headerDelegate)
            addDelegate(requestDelegate)
            addDelegate(loadOlderDelegate)
        }
    }


    /**
     * viewType is the value getItemViewType returned, so creation goes to the same delegate that
     * claimed the item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegateManager.onCreateViewHolder(parent, viewType)

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemViewType(position: Int) = delegateManager.getItemViewType(data, position)

    fun setData(vm: TimeOffRequestsListVM) {
        this.vm = vm
        data = vm.buildDataList()
        // Every row is rebound, so changes in list size or order show without item-level
        // notifications.
        notifyDataSetChanged()
    }

    private class TimeOffRequestAdapterDelegate(
        private val context: Context,
        private val currentUser: User,
        private val presenter: TimeOffRequestsListPresenter,
    ) :
        AdapterDelegate<List<Any>>() {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return TimeOffRequestViewHolder(
                ViewRequestsListItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        /**
         * Matches only request rows; headers are Int values and the load-older row has its own
         * type.
         */
        override fun isForViewType(data: List<Any>, position: Int) =
            data[position] is TimeOffRequestVM

        override fun onBindViewHolder(
            data: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
        ) {
            // The casts hold because the manager routes only positions this delegate claimed, with
            // holders it created.
            val vm = data[position] as TimeOffRequestVM
            val timeOffRequestViewHolder = holder as TimeOffRequestViewHolder
            timeOffRequestViewHolder.binding.apply {
                // The shared item layout has a shift date avatar that request rows hide.
                shiftDateAvatar.visibility = View.GONE
                requestType.text = vm.getPaidUnpaidTypeLabel()
                // The range text depends on the current user and on the presenter's 24-hour
                // setting, read again on every bind.
                requestTime.text = vm.getFormattedTimeOffRequestDateRange(
                    context.resources,
                    currentUser,
                    presenter.is24HourFormat()
                )
                requestStatus.text = context.getString(vm.stringResForStatus())
                // The author is looked up in vm.users by userId. When no user matches, the name
                // is cleared and the avatar hidden.
                val user: User? = vm.users.find { it.id == vm.userId }
                userDetail.text = user?.shortName ?: ""
                userAvatar.visibility = if (user != null) View.VISIBLE else View.GONE
                user?.fillAvatarView(context, userAvatar)

                // Set the color chip colors
                val chipColor = ContextCompat.getColor(context, vm.colorResForStatus())
                colorChip.setBackgroundColor(chipColor)
                // mutate() gives this row's status background its own drawable state, so tinting
                // it leaves the backgrounds of other rows unchanged. SRC_IN keeps the shape and
                // fills it with the chip colour.
                val wrappedDrawable = DrawableCompat.wrap(
                    requestStatus.background.mutate()
                )
                DrawableCompat.setTint(wrappedDrawable, chipColor)
                DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
                requestStatus.text = context.getString(vm.stringResForStatus())
                // The detail line is built from the users and messages carried by the same request
                // vm.
                requestStatusDetails.text = vm.attributionDetail(context.resources, vm.users, vm.messages)

                root.setOnClickListener {
                    // If the adapter was built with a non-Activity context, this cast throws when
                    // a row is tapped.
                    val activity = context as Activity
                    // 11 is the request code for the time off detail screen
                    activity.startActivityForResult(TimeOffRequestDetailActivity.IntentBuilder(activity, vm.requestId).build(),
                        11)
                }
            }
        }

        /**
         * A null label becomes an empty string, so a recycled view does not keep the previous
         * row's type text.
         */
        private fun TimeOffRequestVM.getPaidUnpaidTypeLabel() : String = getTypeLabel(context).orEmpty()

        private class TimeOffRequestViewHolder(
            val binding: ViewRequestsListItemBinding,
        ) : RecyclerView.ViewHolder(binding.root)
    }

    private class HeaderAdapterDelegate(
        private val context: Context,
    ) :
        AdapterDelegate<List<Any>>() {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return HeaderViewHolder(
                ViewRequestsListHeaderBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        /**
         * Any Int in the data list is taken as a string resource id for a section header.
         */
        override fun isForViewType(data: List<Any>, position: Int) = data[position] is Int

        override fun onBindViewHolder(
            data: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
        ) {
            val data = data[position] as Int
            val headerViewHolder = holder as HeaderViewHolder
            // getString throws Resources.NotFoundException if the Int is not a valid string
            // resource.
            headerViewHolder.binding.headerText.text = context.getString(data)
        }

        private class HeaderViewHolder(
            val binding: ViewRequestsListHeaderBinding,
        ) : RecyclerView.ViewHolder(binding.root)
    }

    private class LoadOlderRequestsAdapterDelegate(
        private val context: Context,
        private val presenter: TimeOffRequestsListPresenter,
    ) :
        AdapterDelegate<List<Any>>() {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            // The row has no per-item content, so it is inflated without view binding.
            val view = LayoutInflater.from(context).inflate(R.layout.view_requests_load_older, parent, false)
            return LoadOlderRequestsViewHolder(view)
        }

        override fun isForViewType(data: List<Any>, position: Int) =
            data[position] is LoadOlderRequestsRow

        override fun onBindViewHolder(
            data: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
        ) {
            // The listener is set again on each bind and passes no position or item; the presenter
            // decides what to load.
            holder.itemView.setOnClickListener {
                presenter.onClickLoadOlderRequests()
            }
        }

        private class LoadOlderRequestsViewHolder(view: View) :
            RecyclerView.ViewHolder(view)

    }
}
