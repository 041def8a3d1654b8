/*
 * Shows a list of scheduled breaks in a RecyclerView, in either a dashboard layout or a
 * shift-detail layout chosen once by useCase. Lists come in through setData, and ListAdapter diffs
 * them with ViewScheduledBreakDiffCallback. Creating and binding rows are both routed by the same
 * fixed useCase to one of two delegates, so every holder in one adapter has the layout its
 * delegate expects. The dashboard delegate first restores the styling that its view holder
 * captured when it was inflated, then applies styling for the break's status. Both delegates
 * format times with the account and the 24-hour flag.
 */
package com.valnotix.wiw.shiftbreaks

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.core.content.ContextCompat.getColor
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.BreakStatus
import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.valnotix.wiw.databinding.ListItemViewScheduledBreaksBinding
import com.valnotix.wiw.databinding.ListItemViewScheduledBreaksDashboardBinding
import com.valnotix.wiw.util.getFormattedTimeByZone
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * useCase is fixed for the adapter's lifetime, so one adapter instance never mixes the two row
 * layouts.
 */
class ViewScheduledBreaksAdapter(
    private val is24HourFormat: Boolean,
    private val user: User,
    private val account: Account,
    private val useCase: BreakListType) : ListAdapter<ScheduledBreakVM, RecyclerView.ViewHolder>(ViewScheduledBreakDiffCallback()) {

    //Define 2 view delegates here
    private val dashboardDelegate = DashboardViewDelegate()
    private val shiftDetailDelegate = ShiftDetailViewDelegate()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored and getItemViewType is not overridden, so any useCase other than
        // DASHBOARD gets the shift-detail layout.
        return if (useCase == BreakListType.DASHBOARD) {
            dashboardDelegate.onCreateViewHolder(parent)
        } else {
            shiftDetailDelegate.onCreateViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The binding delegate must be the one that created the holder, because each delegate
        // casts the holder to its own type. The same fixed useCase check here keeps the two steps
        // matched.
        if (useCase == BreakListType.DASHBOARD) {
            dashboardDelegate.onBindViewHolder(holder, item)
        } else {
            shiftDetailDelegate.onBindViewHolder(holder, item)
        }
    }

    /**
     * This is the contract each layout delegate implements: one method inflates the row, and the
     * other fills it from an item.
     */
    abstract class DelegateManager {

        //Used to provide ViewHolder
        abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

        //Used to bind an item to the ViewHolder specific to the delegate
        abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ScheduledBreakVM)
    }

    fun setData(data: List<ScheduledBreakVM>) {
        // ListAdapter diffs the new list against the current one off the main thread, so only rows
        // that the diff callback reports as changed are rebound.
        submitList(data)
    }

    //THIS DELEGATE INFLATES break list items meant to be displayed for dashboard widgets
    inner class DashboardViewDelegate: DelegateManager() {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val b = ListItemViewScheduledBreaksDashboardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ScheduledBreakDashboardViewHolder(b)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ScheduledBreakVM) {
            // The cast relies on the holder having come from this delegate's onCreateViewHolder.
            val viewHolderClass = holder as ScheduledBreakDashboardViewHolder
            val binding = viewHolderClass.binding
            val context = binding.root.context

            // Reset must run before setBreakStatusLayout, because that method only adds styling
            // (bold, strike-through, extra views) and NOT_TAKEN adds none. Without the reset, a
            // recycled row would keep the look of whatever item it showed last.
            resetBreakStatusLayout(viewHolderClass)
            setBreakStatusLayout(binding, item)

            val breakTypeText: String
            when (item.paid) {
                true -> {
                    binding.icon.setImageDrawable(
                        getDrawable(context, R.drawable.ic_break_paid)
                    )
                    breakTypeText = context.getString(R.string.paid_rest_break)
                }
                false -> {
                    binding.icon.setImageDrawable(
                        getDrawable(context, R.drawable.ic_burger_outline)
                    )
                    breakTypeText = context.getString(R.string.unpaid_meal_break)
                }
            }

            // This is integer division by 60, so a length of 1800 gives 30 and 1799 gives 29.
            val length = String.format(context.getString(R.string.num_min), item.length / 60)

            // The time of day is placed on today's date before formatting. With no start time the
            // text is empty, and the format below then ends with a trailing space.
            val breakStartTime = if (item.startTime != null) {
                String.format(
                    "@ %s",
                    DateTime().withTime(item.startTime)
                        .getFormattedTimeByZone(
                            is24HourFormat,
                            account = account,
                            shouldAppendTz = true,
                            shouldRemoveTrailingZeros = true
                        )
                )
            } else ""

            // A scheduledBreakId of exactly 0 shows only the break type. A null shiftBreak
            // compares as not equal to 0, so it gets the full length, type and time text.
            if (item.shiftBreak?.scheduledBreakId == 0L) {
                binding.breakTimeAndLength.text = breakTypeText
            } else {
                // For example, a paid item of length 1800 with a start time reads as the formatted
                // 30-minute length, the lowercased paid-break label, then "@" and the time.
                @SuppressLint("SetTextI18n")
                val breakTimeAndLength =
                    String.format(
                        "%s %s %s",
                        length,
                        breakTypeText.lowercase(),
                        breakStartTime
                    )

                binding.breakTimeAndLength.text = breakTimeAndLength
            }
        }

        // Puts back the inflated look so a recycled row carries no styling from its last status.
        private fun resetBreakStatusLayout(holder: ScheduledBreakDashboardViewHolder) {
            val binding = holder.binding
            // A new drawable is made from the captured constant state, so rows don't share one
            // mutable drawable. If the layout had no background, this sets null.
            binding.root.background = holder.defaultBackground?.newDrawable()
            ImageViewCompat.setImageTintList(binding.icon, holder.defaultIconTint)
            binding.breakTimeAndLength.typeface = holder.defaultTypeface
            // The textSize getter returns pixels, so restoring in COMPLEX_UNIT_PX gives back the
            // exact size. The ACTIVE branch, by contrast, sets 22 in scaled pixels.
            binding.breakTimeAndLength.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
            binding.breakTimeAndLength.paintFlags = holder.defaultPaintFlags
            binding.breakTimeAndLength.setTextColor(holder.defaultTextColors)
            binding.currentBreak.visibility = holder.defaultCurrentBreakVisibility
            binding.breakTakenAt.visibility = holder.defaultBreakTakenAtVisibility
        }

        private fun setBreakStatusLayout(
            binding: ListItemViewScheduledBreaksDashboardBinding,
            item: ScheduledBreakVM
        ) {
            val breakDateTimeInstancesForTimesheet = item.shiftBreak
            // Each status only adds to the reset defaults. This keeps the order reset-then-set
            // required.
            when (item.getBreakStatus()) {
                BreakStatus.ACTIVE -> {
                    // Setting a plain color replaces the inflated background. That background
                    // comes back only through resetBreakStatusLayout.
                    binding.root.setBackgroundColor(
                        getColor(
                            binding.root.context,
                            R.color.brand_alt_2
                        )
                    )
                    val coloredImageWhenBreakIsActive =
                        ColorStateList.valueOf(
                            getColor(
                                binding.root.context,
                                R.color.colorOnSecondary
                            )
                        )
                    ImageViewCompat.setImageTintList(binding.icon, coloredImageWhenBreakIsActive)
                    // Bold is applied on top of the current typeface, so the reset typeface is
                    // what prevents the style from compounding across binds.
                    binding.breakTimeAndLength.setTypeface(
                        binding.breakTimeAndLength.typeface,
                        Typeface.BOLD
                    )
                    binding.breakTimeAndLength.textSize = 22f
                    binding.currentBreak.setIsPresent(true)
                }
                BreakStatus.TAKEN -> {
                    binding.breakTimeAndLength.apply {
                        // The strike flag is OR'd in, keeping the other paint flags. The reset
                        // clears it again on the next bind.
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        setTextColor(getColor(binding.root.context, R.color.status_gray))
                    }
                    with(breakDateTimeInstancesForTimesheet) {
                        val breakLengthTaken = String.format(
                            binding.root.context.getString(R.string.num_min),
                            Minutes.minutesBetween(this?.start, this?.end).minutes
                        )
                        // Without a recorded start, the "taken at" part is empty and only the
                        // taken length shows.
                        val breakTakenAtTime = if (this?.start != null)
                            String.format(
                                binding.root.context
                                    .getString(R.string.taken_at_time),
                                this.start?.getFormattedTimeByZone(
                                    is24HourFormat,
                                    account = account,
                                    shouldAppendTz = true,
                                    shouldRemoveTrailingZeros = true
                                )
                            ) else ""
                        binding.breakTakenAt.text =
                            String.format(
                                "%s %s",
                                breakLengthTaken,
                                breakTakenAtTime
                            )
                        binding.breakTakenAt.setIsPresent(true)
                    }
                }
                // A break not yet taken keeps exactly the inflated styling restored by the reset.
                BreakStatus.NOT_TAKEN -> {}
            }
        }

    }

    //THIS DELEGATE INFLATES break list items meant to be displayed for shift details
    inner class ShiftDetailViewDelegate: DelegateManager() {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val b = ListItemViewScheduledBreaksBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ScheduledBreakShiftDetailsViewHolder(b)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ScheduledBreakVM) {
            // The cast relies on the holder having been created by this delegate.
            val viewHolderClass = holder as ScheduledBreakShiftDetailsViewHolder
            val binding = viewHolderClass.binding
            val context = binding.root.context

            // No reset is needed here, because every bind overwrites the icon, the header and the
            // time text, leaving nothing from a previous item.
            when (item.paid) {
                true -> {
                    binding.icon.setImageDrawable(
                        getDrawable(context, R.drawable.ic_break_paid)
                    )
                    binding.header.text = context.getString(R.string.paid_rest_break)
                }
                false -> {
                    binding.icon.setImageDrawable(
                        getDrawable(context, R.drawable.ic_burger_outline)
                    )
                    binding.header.text = context.getString(R.string.unpaid_meal_break)
                }
            }

            // With a start time, the length and the formatted time both go into num_min_at.
            // Otherwise num_min shows the length alone. Both use integer division of length by 60.
            if (item.startTime != null) {
                val timeBreakStarts = DateTime().withTime(item.startTime)
                    .getFormattedTimeByZone(
                        is24HourFormat,
                        account = account,
                        shouldAppendTz = true,
                        shouldRemoveTrailingZeros = true
                    )
                binding.breakTimeAndLength.text = String.format(
                    context.getString(R.string.num_min_at),
                    item.length / 60,
                    timeBreakStarts
                )
            } else {
                binding.breakTimeAndLength.text =
                    String.format(
                        context.getString(R.string.num_min),
                        item.length / 60
                    )
            }

        }

    }

    class ViewScheduledBreakDiffCallback : DiffUtil.ItemCallback<ScheduledBreakVM>() {

        override fun areItemsTheSame(
            oldItem: ScheduledBreakVM,
            newItem: ScheduledBreakVM
        ): Boolean {
            // An item with a null id never matches anything. A change to it is therefore animated
            // as a removal plus an insertion rather than as an in-place update.
            return oldItem.id != null &&
                    newItem.id != null &&
                    oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ScheduledBreakVM,
            newItem: ScheduledBreakVM
        ): Boolean {
            // These fields are the ones that decide what a row shows, including the status that
            // drives dashboard styling. Any new displayed field must be compared here too, or rows
            // showing it will not be rebound when it changes.
            return oldItem.getBreakStatus() == newItem.getBreakStatus() &&
                    oldItem.paid == newItem.paid &&
                    oldItem.length == newItem.length &&
                    oldItem.startTime == newItem.startTime &&
                    oldItem.shiftBreak?.scheduledBreakId == newItem.shiftBreak?.scheduledBreakId &&
                    oldItem.shiftBreak?.start == newItem.shiftBreak?.start &&
                    oldItem.shiftBreak?.end == newItem.shiftBreak?.end
        }
    }

    /**
     * The shift-detail holder only keeps the binding, since its delegate rewrites every view on
     * each bind.
     */
    class ScheduledBreakShiftDetailsViewHolder(val binding: ListItemViewScheduledBreaksBinding)
        : RecyclerView.ViewHolder(binding.root)

    class ScheduledBreakDashboardViewHolder(val binding: ListItemViewScheduledBreaksDashboardBinding)
        : RecyclerView.ViewHolder(binding.root) {
        // The values as inflated, put back before each bind.
        val defaultBackground = binding.root.background?.constantState
        val defaultIconTint = ImageViewCompat.getImageTintList(binding.icon)
        val defaultTypeface = binding.breakTimeAndLength.typeface
        val defaultTextSize = binding.breakTimeAndLength.textSize
        val defaultPaintFlags = binding.breakTimeAndLength.paintFlags
        val defaultTextColors = binding.breakTimeAndLength.textColors
        val defaultCurrentBreakVisibility = binding.currentBreak.visibility
        val defaultBreakTakenAtVisibility = binding.breakTakenAt.visibility
    }
}
