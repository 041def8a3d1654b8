/*
 * Shows a list of open-shift requests in a RecyclerView, picking a row type from each item's
 * runtime type. Int items are treated as string resource ids and drawn as section headers,
 * RequestVM.OpenShiftRequestVM items as request cards, and LoadOlderRequestsRow items as a
 * tappable row. The item list comes from the view model's buildDataList: it is built in init and
 * rebuilt by setData, which then redraws the whole list. Every adapter callback is forwarded to an
 * AdapterDelegatesManager holding the three delegates. Tapping a card opens the request's detail
 * screen for a result, and tapping the load-older row calls back into the presenter.
 */
package com.valnotix.wiw.requests.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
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
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ViewRequestsListHeaderBinding
import com.valnotix.wiw.databinding.ViewRequestsListItemBinding
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.detail.openshift.OpenShiftRequestDetailActivity
import com.valnotix.wiw.util.getDayStringShort
import com.valnotix.wiw.util.getFormattedTimeRangeByZoneWithSecondDate
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.getTextColorForBackground
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.User
import com.cynovio.core.util.formatting.TemporalFormatter

class OpenShiftRequestsListAdapter(
        context: Context,
        vm: OpenShiftRequestsListVM,
        presenter: OpenShiftRequestsListPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced by setData; at construction only its data list and currentUser are read.
     */
    private var vm: OpenShiftRequestsListVM
    /**
     * Every element must be an Int, an OpenShiftRequestVM or a LoadOlderRequestsRow so that one of
     * the three delegates claims it.
     */
    private var data: List<Any>
    /**
     * Each delegate added in init gets its own view type from this manager, which then handles
     * creating and binding rows for that type.
     */
    private val delegateManager = AdapterDelegatesManager<List<Any>>()
    private val headerDelegate: HeaderAdapterDelegate
    private val requestDelegate: OpenShiftRequestAdapterDelegate
    private val loadOlderDelegate: LoadOlderRequestsAdapterDelegate
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only the list is rebuilt here; the request delegate keeps the is24HourFormat and currentUser
     * it was given in init, whatever the new vm holds.
     */
    fun setData(vm: OpenShiftRequestsListVM) {
        this.vm = vm
        data = vm.buildDataList()
        // Rebinds every visible row without item animations, because no per-item diff is computed.
        notifyDataSetChanged()
    }

    /**
     * Claims Int items and shows the string resource each one names as header text.
     */
    private class HeaderAdapterDelegate internal constructor(private val context: Context) : AdapterDelegate<List<Any>>() {
        protected override fun isForViewType(data: List<Any>, position: Int): Boolean {
            return data[position] is Int
        }

        protected override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ViewRequestsListHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
            return HeaderViewHolder(binding)
        }

        protected override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                                payloads: List<Any>) {
            // The cast holds because isForViewType only accepts Int at this position.
            val textResource = data[position] as Int
            (holder as HeaderViewHolder).binding.headerText.setText(context.getString(textResource))
        }

        private class HeaderViewHolder(val binding: ViewRequestsListHeaderBinding) : RecyclerView.ViewHolder(binding.getRoot())
    }

    private class OpenShiftRequestAdapterDelegate internal constructor(
            private val context: Context,
            private val is24HourFormat: Boolean,
            private val currentUser: User
    ) : AdapterDelegate<List<Any>>() {
        protected override fun isForViewType(data: List<Any>, position: Int): Boolean {
            return data[position] is RequestVM.OpenShiftRequestVM
        }

        protected override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ViewRequestsListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return ShiftRequestViewHolder(binding)
        }

        /**
         * Views are recycled, so each branch below sets every visibility and text it uses rather
         * than relying on the view's previous state.
         */
        @SuppressLint("ResourceType")
        protected override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                                payloads: List<Any>) {
            val vm = data[position] as RequestVM.OpenShiftRequestVM
            val binding = (holder as ShiftRequestViewHolder).binding
            binding.requestType.setText(context.getString(R.string.openshift_type))
            // With no shift the time line is left empty.
            binding.requestTime.setText(vm.shift?.let { formattedShiftRequestDateRange(it, is24HourFormat) } ?: "")
            val resources = holder.itemView.getResources()
            val userDetails = vm.getUserDetails(resources)
            // Blank user details hide the detail view instead of leaving an empty line.
            val hideUserDetail = userDetails.isBlank()
            binding.userDetail.setIsPresent(!hideUserDetail)
            binding.userDetail.setText(vm.getUserDetails(resources))
            // Unassigned open shifts show a date badge instead of the requester's avatar
            if (vm.shift != null && vm.shift!!.userId == 0L) {
                binding.shiftDateAvatar.setVisibility(View.VISIBLE)
                binding.userAvatar.setVisibility(View.GONE)
                binding.shiftDateDate.setText("${vm.shift?.date?.dayOfMonth}")
                binding.shiftDateDay.setText(vm.shift?.date?.let { it.getDayStringShort() })

                // Reset to INVISIBLE first, so the count keeps its space but is hidden; it is
                // shown only when instances is above 1, e.g. 3 instances shows "3" while 1 stays
                // hidden with its text still set.
                binding.textviewInstancesCount.setVisibility(View.INVISIBLE)
                vm.shift?.let { shift ->
                    val instances = shift.instances
                    if (instances > 1) {
                        binding.textviewInstancesCount.setVisibility(View.VISIBLE)
                    }
                    binding.textviewInstancesCount.setText(instances.toString())
                }
                if (vm.shift?.color != null) {
                    // Adds a leading '#' when the stored colour lacks one, e.g. "ff8800" becomes
                    // "#ff8800" and "#ff8800" is kept as is; Color.parseColor throws
                    // IllegalArgumentException for text it cannot parse.
                    val shiftColor = if (vm.shift?.color?.startsWith("#")!!) {
                        vm.shift?.color!!
                    } else {
                        "#" + vm.shift?.color!!
                    }
                    val color = Color.parseColor(shiftColor)
                    DrawableCompat.setTint(binding.shiftDateCircle.drawable, color)
                    // Date and weekday text get a colour picked to stay readable on the tinted
                    // circle.
                    binding.shiftDateDate.setTextColor(getTextColorForBackground(context, color))
                    binding.shiftDateDay.setTextColor(getTextColorForBackground(context, color))
                } else {
                    // With no shift colour the circle falls back to the iron colour resource.
                    DrawableCompat.setTint(binding.shiftDateCircle.drawable, ContextCompat.getColor(context, R.color.iron))
                }
            } else {
                // An assigned shift, or no shift at all, shows the requester's avatar, which is
                // filled only when requestUser is set.
                binding.shiftDateAvatar.setVisibility(View.GONE)
                binding.userAvatar.setVisibility(View.VISIBLE)
                if (vm.requestUser != null) vm.requestUser!!.fillAvatarView(context, binding.userAvatar)
            }
            val statusColorResource = vm.getColorResForStatus()
            val statusColor = ContextCompat.getColor(context, statusColorResource)
            binding.colorChip.setBackgroundColor(statusColor)
            // mutate() keeps the tint from reaching other views whose background shares the same
            // drawable state; SRC_IN then paints the status colour over the drawable's own shape.
            val statusBackground = binding.requestStatus.getBackground().mutate()
            val wrappedDrawable = DrawableCompat.wrap(statusBackground)
            DrawableCompat.setTint(wrappedDrawable, statusColor)
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
            binding.requestStatus.setText(context.getString(vm.getStringResForStatus()))
            binding.requestStatusDetails.setText(vm.getAttributionDetail(context.getResources()))
            // The context must be an Activity, or the cast fails on click; the detail screen's
            // result returns to that activity under request code 22.
            binding.getRoot().setOnClickListener { v: View? ->
                val activity = context as Activity
                activity.startActivityForResult(
                        OpenShiftRequestDetailActivity.IntentBuilder(activity, vm.requestId).build(),
                        22
                )
            }
        }

        /**
         * Returns the short date, then ", ", then the time range; when start or end is missing the
         * range is empty, so the text ends with ", ".
         */
        private fun formattedShiftRequestDateRange(shift: ShiftViewModel, is24HourFormat: Boolean): String {
            val formattedDate = TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR, shift.startDateTime)
            val startDateTime = shift.startDateTime
            val endDateTime = shift.endDateTime
            val formattedTimeRange = if (startDateTime != null && endDateTime != null) {
                getFormattedTimeRangeByZoneWithSecondDate(startDateTime, endDateTime, is24HourFormat, shift.user)
            } else {
                ""
            }
            return "$formattedDate, $formattedTimeRange"
        }

        private class ShiftRequestViewHolder(val binding: ViewRequestsListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Renders a static row whose only job is to forward taps to the presenter.
     */
    private class LoadOlderRequestsAdapterDelegate internal constructor(
            private val context: Context,
            private val presenter: OpenShiftRequestsListPresenter
    ) : AdapterDelegate<List<Any>>() {
        protected override fun isForViewType(data: List<Any>, position: Int): Boolean {
            return data[position] is LoadOlderRequestsRow
        }

        protected override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val root = LayoutInflater.from(context).inflate(R.layout.view_requests_load_older, parent, false)
            return LoadOlderRequestsViewHolder(root)
        }

        protected override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                                payloads: List<Any>) {
            // Setting the listener on each bind replaces the one left by a previous bind of a
            // recycled view.
            holder.itemView.setOnClickListener { v: View? -> presenter.onClickLoadOlderRequests() }
        }

        private class LoadOlderRequestsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * data is built before the delegates exist, and the 24-hour flag is read from the presenter
     * only once, here.
     */
    init {
        this.vm = vm
        data = this.vm.buildDataList()
        headerDelegate = HeaderAdapterDelegate(context)
        requestDelegate = OpenShiftRequestAdapterDelegate(context, presenter.is24HourFormat(), this.vm.currentUser)
        loadOlderDelegate = LoadOlderRequestsAdapterDelegate(context, presenter)
        delegateManager.addDelegate(headerDelegate)
        delegateManager.addDelegate(requestDelegate)
        delegateManager.addDelegate(loadOlderDelegate)
    }
}
