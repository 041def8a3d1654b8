/*
 * Shows a shift's scheduled breaks as list rows, each with a paid or unpaid icon and header, its
 * length in minutes and, when set, its formatted start time; tapping a row opens the break editor.
 * New lists go through setData, and ListAdapter diffs them against ScheduledBreakDiffCallback.
 * Error display has two modes. setErrorList marks rows by break id, while setErrorOnAllItems marks
 * every row and puts a message only on the last one. The diff cannot see changes to error state,
 * so each error method redraws every row with notifyDataSetChanged.
 */
package com.valnotix.wiw.shiftbreaks

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.valnotix.wiw.databinding.ListItemScheduledBreakBinding
import com.valnotix.wiw.shift.create.ShiftCreateUpdatePresenter
import com.valnotix.wiw.shift.create.ShiftCreateUpdateViewState
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTime

class ScheduledBreaksAdapter(val presenter: ShiftCreateUpdatePresenter, private val editBreakContractResult: ActivityResultLauncher<Intent>) : ListAdapter<ScheduledBreakVM, ScheduledBreaksAdapter.ScheduledBreakViewHolder>(ScheduledBreakDiffCallback()) {
    /**
     * Holds error text keyed by break id rather than row position, so an error stays with its
     * break when rows move. setErrorList replaces the whole map.
     */
    private val errorMap = mutableMapOf<Long, String>()
    private var lastItemError: String? = null
    /**
     * While true, onBindViewHolder ignores errorMap. Only clearErrorList sets it back to false.
     */
    private var showErrorOnAllItems = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduledBreakViewHolder {
        val binding = ListItemScheduledBreakBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.list_item_scheduled_break, parent, false))
        return ScheduledBreakViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScheduledBreakViewHolder, position: Int) {
        val model = getItem(position)
        with(holder.binding) {
            root.context.let {
                if (model.paid) {
                    breakLayout.setIconDrawable(AppCompatResources.getDrawable(it, R.drawable.ic_break_paid))
                    breakLayout.headerText = (it.getString(R.string.paid_rest_break))
                } else {
                    breakLayout.setIconDrawable(AppCompatResources.getDrawable(it, R.drawable.ic_burger_outline))
                    breakLayout.headerText = (it.getString(R.string.unpaid_meal_break))
                }
            }


            model.startTime?.let { startTime ->
                val formattedTime = startTime.getFormattedTime(
                        is24HourFormat = presenter.is24HourFormat,
                        appropriateTZ = getAppropriateTimeZoneFor(presenter.currentUser, presenter.account),
                        shouldAppendTz = false
                )
                // Integer division drops the remainder, so a length of 1800 shows 30 and a length
                // of 90 shows 1.
                breakLayout.text = String.format(root.context.getString(R.string.num_min_at), model.length / 60, formattedTime)
            } ?: run {
                breakLayout.text = String.format(root.context.getString(R.string.num_min), model.length / 60)
            }

            // The editor is launched only while the presenter is in DataState; in any other state
            // a tap does nothing.
            root.setOnClickListener {
                (presenter.state as? ShiftCreateUpdateViewState.DataState)?.let { dataState ->
                    editBreakContractResult.launch(ScheduledBreakCreateUpdateActivity.IntentBuilder(
                            root.context,
                            dataState.viewModel,
                            model.id
                    ).build())
                }
            }

            if (showErrorOnAllItems) {
                // With three rows and a message, rows 0 and 1 get showError() with no text and row
                // 2 gets the message. With a null message, all three get showError().
                if (position == itemCount - 1 && lastItemError != null) {
                    breakLayout.showError(lastItemError)
                } else {
                    breakLayout.showError()
                }
            } else {
                // Rows whose id is missing from the map have their error cleared, so a recycled
                // view never keeps a stale error.
                if (model.id in errorMap) {
                    breakLayout.showError(errorMap[model.id])
                } else {
                    breakLayout.clearError()
                }
            }

        }
    }

    fun setData(data: List<ScheduledBreakVM>) {
        submitList(data)
    }

    fun setErrorList(scheduledBreakErrorList: List<ShiftCreateUpdateViewState.BreakErrorsVM>) {
        // The map is cleared before it is filled; for a duplicate id, the later entry wins.
        // showErrorOnAllItems is not reset here, so while it is true the new map has no visible
        // effect.
        errorMap.clear()
        scheduledBreakErrorList.forEach {
            errorMap[it.id] = it.errorMessage
        }
        notifyDataSetChanged()
    }

    fun clearErrorList() {
        showErrorOnAllItems = false
        errorMap.clear()
        notifyDataSetChanged()
    }

    /**
     * Rows already on screen are redrawn so the error state shows at once.
     */
    fun setErrorOnAllItems(lastItemErrorMessage: String? = null) {
        showErrorOnAllItems = true
        // A null message leaves every row, including the last, in the error state with no text.
        lastItemError = lastItemErrorMessage
        notifyDataSetChanged()
    }

    class ScheduledBreakViewHolder(val binding: ListItemScheduledBreakBinding) : RecyclerView.ViewHolder(binding.root)
}
