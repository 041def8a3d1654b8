/*
 * Lists scheduled breaks, each row showing a paid or unpaid icon, a length-and-kind label, an
 * optional start time and a start button, with rows diffed by ScheduledBreakDiffCallback through
 * submitList. Tapping a start button stores that row in loadingPosition, rebinds it with a spinner
 * and a disabled button, and sends the break id to the presenter. hideLoading clears that state
 * afterwards.
 */
package com.valnotix.wiw.clockin.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.valnotix.wiw.shiftbreaks.ScheduledBreakDiffCallback
import com.valnotix.wiw.databinding.ListItemStartScheduledBreakBinding
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.ui.isPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import java.util.Locale

class ScheduledBreaksSelectionAdapter(
    private val currentUser: User,
    private val account: Account,
    private val presenter: ScheduledBreaksSelectionPresenter,
): ListAdapter<ScheduledBreakVM, ScheduledBreaksSelectionAdapter.StartScheduledBreakViewHolder>(ScheduledBreakDiffCallback()) {
    /**
     * Adapter position of the row whose start request is in flight, or -1 when there is none, so
     * at most one row holds it at a time.
     */
    private var loadingPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StartScheduledBreakViewHolder {
        val binding = ListItemStartScheduledBreakBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_start_scheduled_break, parent, false)
        )
        return StartScheduledBreakViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StartScheduledBreakViewHolder, position: Int) {
        val breakItem = getItem(position)
        holder.binding.run {
            if (breakItem.paid) {
                breakImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        root.context,
                        R.drawable.ic_break_paid
                    )
                )
            } else {
                breakImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        root.context,
                        R.drawable.ic_burger_outline
                    )
                )
            }

            breakText.text = getBreakTextString(root.context, breakItem)
            // The time line is hidden first so that a recycled holder from a break with a start
            // time does not keep showing it for a break without one.
            breakTimeText.isPresent = false
            breakItem.startTime?.let {
                breakTimeText.isPresent = true
                breakTimeText.text = String.format(
                    root.context.getString(R.string.scheduled_for),
                    it.getFormattedTime(presenter.is24HourFormat(), getAppropriateTimeZoneFor(currentUser, account))
                )
            }

            // Both branches run on every bind because holders are recycled, and only the loading
            // row gets a disabled button and a visible spinner.
            if (position == loadingPosition) {
                startBreakButtonContainer.isEnabled = false
                loadingLottie.isPresent = true
            } else {
                startBreakButtonContainer.isEnabled = true
                loadingLottie.isPresent = false
            }

            startBreakButtonContainer.setOnClickListener {
                // Taps are ignored while any row is loading, so only one break selection is sent
                // at a time.
                if (loadingPosition == -1) {
                    // The position is read at click time rather than captured at bind, because the
                    // row may have moved since it was bound.
                    loadingPosition = holder.bindingAdapterPosition
                    notifyItemChanged(loadingPosition)
                    breakItem.id?.let {
                        presenter.onBreakSelected(it.toLong())
                    }
                }
            }
        }
    }

    /**
     * Clears the in-flight row and rebinds it so its button is enabled again and its spinner
     * hidden. It does nothing when no row is loading.
     */
    fun hideLoading() {
        if (loadingPosition != -1) {
            val previousPosition = loadingPosition
            loadingPosition = -1
            notifyItemChanged(previousPosition)
        }
    }

    private fun getBreakTextString(context: Context, breakVM: ScheduledBreakVM): String {
        val resId = if(breakVM.paid) context.getString(R.string.paid_rest_break) else context.getString(R.string.unpaid_meal_break)

        // The label is built from the minute count and the lowercased paid or unpaid name, where
        // length is divided by 60 with integer division, so 900 gives 15 and 90 gives 1.
        return String.format(
            context.getString(R.string.break_text_template),
            String.format(
                context.getString(R.string.num_min),
                breakVM.length / 60
            ),
            resId.lowercase(Locale.getDefault())
        )
    }


    fun setData(data: List<ScheduledBreakVM>) {
        submitList(data)
    }

    class StartScheduledBreakViewHolder(val binding: ListItemStartScheduledBreakBinding): RecyclerView.ViewHolder(binding.root)
}
