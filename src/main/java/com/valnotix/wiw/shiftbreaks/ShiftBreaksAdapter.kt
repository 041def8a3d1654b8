/*
 * Shows a list of shift breaks as RecyclerView rows. setData sorts the incoming breaks and numbers
 * each one within its paid or unpaid type. It then hands the list to ListAdapter, which diffs it
 * with ShiftBreaksDiffCallback. Binding a row sets its icon, header, order label, punched subtext
 * and error styling. Error state lives in errorMap, keyed by break id, and in the show-all flag;
 * the three error methods change it and redraw every row. When a presenter is given, tapping a row
 * builds an edit intent from the presenter's current DataState and launches it through
 * editBreakContractResult.
 */
package com.valnotix.wiw.shiftbreaks

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.timesheets.update.BreakErrorsVM
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditPresenter
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState
import com.valnotix.wiw.databinding.ListItemShiftBreakEditTimesheetBinding
import com.valnotix.wiw.util.getFormattedTimeRange
import com.valnotix.wiw.util.ui.isPresent
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM.Type.PAID
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM.Type.UNPAID
import org.joda.time.DateTime

/**
 * The presenter's presence decides the header wording, the time format, the row styling and
 * whether rows react to taps; only a displayBreaksOrder of exactly true shows the order label.
 */
class ShiftBreaksAdapter(
        val presenter: TimesheetEditPresenter? = null,
        private val editBreakContractResult: ActivityResultLauncher<Intent>? = null,
        private val displayBreaksOrder: Boolean? = false
): ListAdapter<ShiftBreakOrderedVM, ShiftBreaksAdapter.ShiftBreaksViewHolder>(
    ShiftBreaksDiffCallback()
) {

    class ShiftBreaksViewHolder(
        val binding: ListItemShiftBreakEditTimesheetBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Error text keyed by shift break id and filled by setErrorList; a row whose id is here shows
     * that message unless the show-all flag is on.
     */
    private val errorMap = mutableMapOf<Long, String>()

    /**
     * When true, every row is drawn in error style and errorMap is ignored; only clearErrorList
     * sets it back to false.
     */
    private var showErrorOnAllItems: Boolean? = false
    /**
     * Read only while the show-all flag is on, and then only for the last row.
     */
    private var lastItemError: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftBreaksViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_shift_break_edit_timesheet, parent, false)
        return ShiftBreaksViewHolder(ListItemShiftBreakEditTimesheetBinding.bind(v))
    }

    override fun onBindViewHolder(holder: ShiftBreaksViewHolder, position: Int) {

        val shiftBreakOrdered = getItem(position)
        val shiftBreak = shiftBreakOrdered.shiftBreak

        holder.binding.apply {
            val context = this.root.context
            // The plural form and its count both use length converted to Int, while lengthString
            // formats the raw length value.
            val descString = context.resources.getQuantityString(R.plurals.minutes, shiftBreak.length.toInt(), shiftBreak.length.toInt())
            val lengthString = String.format(context.getString(R.string.num_min), shiftBreak.length)

            when (shiftBreak.type) {
                ShiftBreakDM.Type.PAID -> {
                    icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_break_paid))
                    header.text = if (presenter != null) String.format(context.getString(R.string.min_paid_rest_break), lengthString) else descString
                }
                ShiftBreakDM.Type.UNPAID -> {
                    icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_burger_outline))
                    header.text = if (presenter != null) String.format(context.getString(R.string.min_unpaid_meal_break), lengthString) else descString
                }
                else -> {}
            }

            if (displayBreaksOrder == true){
                orderText.isPresent = true
                // orderInType counts from 1 within the break's own type, so a second paid break
                // gets 2 and the ordinal for 2.
                val ordinal = getOrdinalSuffix(context, shiftBreakOrdered.orderInType)
                // Every type other than PAID gets the unpaid wording.
                orderText.text =
                    if (shiftBreak.type == PAID){
                        context.getString(R.string.paid_break_order, shiftBreakOrdered.orderInType, ordinal)
                    } else{
                        context.getString(R.string.unpaid_break_order, shiftBreakOrdered.orderInType, ordinal)
                    }
            } else{
                orderText.isPresent = false
            }

            // A punched break with both ends shows its time range, a punched break missing an end
            // shows a plain label, and an unpunched break is marked as added on the timesheet.
            if (shiftBreak.isPunched) {
                if (shiftBreak.start != null && shiftBreak.end != null) {
                    val start = shiftBreak.start ?: DateTime.now()
                    val end   = shiftBreak.end   ?: DateTime.now()

                    // Without a presenter the formatter gets 12-hour format and a null user and
                    // account.
                    val is24h = presenter?.is24HourFormat == true
                    val tz    = presenter?.currentUser
                    val acct  = presenter?.account

                    val range = getFormattedTimeRange(
                        start, end,
                        is24h,
                        tz,
                        acct
                    )

                    subtext.text = String.format(context.getString(R.string.punched_range), range)
                } else {
                    subtext.text = context.getString(R.string.punched)
                }
            } else {
                subtext.text = context.getString(R.string.added_on_timesheet)
            }

            // The show-all flag wins over errorMap; while it is on, only the last row can carry a
            // message, and the other rows turn red with no text.
            if (showErrorOnAllItems == true) {
                if (position == itemCount - 1) {
                    lastItemError?.let {
                        showError(binding = this, errorMessage = it)
                    } ?: showError(binding = this)
                } else {
                    showError(binding = this)
                }
            } else if (errorMap.containsKey(getItem(position).shiftBreak.id)) {
                showError(binding = this, errorMap[getItem(position).shiftBreak.id])
            } else {
                clearError(this)
            }

            // Without a presenter, rows get a transparent background and no chevron.
            if (presenter == null) {
                root.setBackgroundResource(android.R.color.transparent)
                chevron.isPresent = false
            } else {
                // The state is read when the row is tapped, not when it is bound; if it is not a
                // DataState, the tap does nothing.
                root.setOnClickListener { _ ->
                    (presenter.state as? TimesheetEditViewState.DataState)?.let { dataState ->

                        val timesheetStartDateTime = if (
                            dataState.selectedDate != null &&
                            dataState.selectedInTime != null
                        ) DateTime()
                            .withDate(dataState.selectedDate)
                            .withTime(dataState.selectedInTime)
                        else null

                        // The end date falls back to selectedDate when displayedEndDate is null,
                        // so an end on a later day keeps its own date; the result is null if there
                        // is no date or no out-time.
                        val timesheetEndDateTime   = if (
                            ((dataState.displayedEndDate ?: dataState.selectedDate) != null) &&
                            dataState.selectedOutTime != null
                        ) DateTime()
                            .withDate(dataState.displayedEndDate ?: dataState.selectedDate!!)
                            .withTime(dataState.selectedOutTime)
                        else null

                        // Passes the tapped break, the presenter's total break length and last
                        // break index, and the timesheet bounds to the edit screen.
                        val intent = ShiftBreakCreateUpdateActivity.IntentBuilder(
                            root.context,
                            shiftBreak,
                            presenter.getTotalBreakLength(),
                            presenter.getLastBreakIndex(),
                            timesheetStartDateTime,
                            timesheetEndDateTime,
                        ).build()

                        // With no launcher, the tap builds the intent but starts nothing.
                        editBreakContractResult?.launch(intent)
                    }
                }
            }

        }
    }

    /**
     * Restores the normal colours and hides the error line, undoing showError on a recycled row.
     */
    private fun clearError(binding: ListItemShiftBreakEditTimesheetBinding) {
        binding.icon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.main_icon))
        binding.subtext.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_alt_2))
        binding.header.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorOnSecondary))
        binding.errorText.text = ""
        binding.errorText.isPresent = false
    }

    /**
     * Always turns the icon, header and subtext red; the error line is shown only for a non-null
     * message and is hidden otherwise.
     */
    private fun showError(binding: ListItemShiftBreakEditTimesheetBinding, errorMessage: String? = null) {
        binding.subtext.setTextColor(ContextCompat.getColor(binding.root.context, R.color.status_red))
        binding.header.setTextColor(ContextCompat.getColor(binding.root.context, R.color.status_red))
        binding.icon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.status_red))
        errorMessage?.let {
            binding.errorText.text = it
            binding.errorText.isPresent = true
        } ?: let {
            binding.errorText.text = null
            binding.errorText.isPresent = false
        }
    }

    /**
     * The 11..13 check comes first, so 11, 12, 13 and 112 get "th", while 21 gets "st", 102 gets
     * "nd" and 23 gets "rd".
     */
    private fun getOrdinalSuffix(
        context: Context,
        number: Int
    ): String{
        return when {
            number % 100 in 11..13 -> context.getString(R.string.ordinal_th)
            number % 10 == 1 -> context.getString(R.string.ordinal_st)
            number % 10 == 2 -> context.getString(R.string.ordinal_nd)
            number % 10 == 3 -> context.getString(R.string.ordinal_rd)
            else -> context.getString(R.string.ordinal_th)
        }
    }

    /**
     * Breaks without a start sort by createdAt instead; for example, B with no start created at
     * 09:00 comes before A starting at 10:00.
     */
    fun setData(data: List<ShiftBreakVM>) {
        val sortedESTData = data.sortedBy { it.start ?: it.createdAt }
        submitList(createOrderedBreaksList(sortedESTData))
    }

    /**
     * Example: the input [U1, P1, P2] numbers P1 as 1, P2 as 2 and U1 as 1, interleaves them as
     * P1, U1, P2, then the final sort returns U1, P1, P2. Breaks of any type other than PAID or
     * UNPAID are dropped.
     */
    private fun createOrderedBreaksList(breaks: List<ShiftBreakVM>):
            List<ShiftBreakOrderedVM>{
        // Split breaks by type so each one can be numbered within its own type
        val paidBreaks = breaks.filter { it.type == PAID }
        val unPaidBreaks = breaks.filter { it.type == UNPAID }

        val orderedBreaksList = mutableListOf<ShiftBreakOrderedVM>()
        val maxSize = maxOf(paidBreaks.size, unPaidBreaks.size)
        // Each pass adds at most one paid break and one unpaid break with the same number; the
        // shorter list simply runs out.
        for (i in 0 until maxSize){
            if (i < paidBreaks.size){
                orderedBreaksList.add(
                    ShiftBreakOrderedVM(
                        shiftBreak = paidBreaks[i],
                        orderInType = i + 1
                    )
                )
            }
            if (i < unPaidBreaks.size){
                orderedBreaksList.add(
                    ShiftBreakOrderedVM(
                    shiftBreak = unPaidBreaks[i],
                    orderInType = i + 1
                    )
                )
            }
        }
        // Restore the order of the incoming list
        val sortedBreaks = orderedBreaksList.sortedBy { breaks.indexOf( it.shiftBreak) }
        return sortedBreaks
    }

    /**
     * Replaces all per-id errors, but leaves the show-all flag as it is, so a flag that is already
     * on still takes precedence.
     */
    fun setErrorList(scheduledBreakErrorList: List<BreakErrorsVM>) {
        errorMap.clear()
        scheduledBreakErrorList.forEach { breakError ->
            errorMap[breakError.id] = breakError.errorMessage
        }
        // Any row may gain or lose an error, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Turns off both error sources; lastItemError stays set but is unused until the flag is on
     * again.
     */
    fun clearErrorList() {
        showErrorOnAllItems = false
        errorMap.clear()
        notifyDataSetChanged()
    }

    /**
     * Rows already on screen are redrawn so the error state shows at once.
     */
    fun setErrorOnAllItems(lastItemErrorMessage: String? = null) {
        // Stays on until clearErrorList is called.
        showErrorOnAllItems = true
        lastItemError = lastItemErrorMessage
        notifyDataSetChanged()
    }

}
