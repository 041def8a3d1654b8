/*
 * Renders shift rows that carry swap requests, from the shared presenter-backed list of mixed
 * items. Each bind fills the name, time range, position, site or location, avatar, color chip, a
 * status chip tinted by request status, and a request-type label. Only the first swap request of a
 * shift feeds the status and type. Tapping a row hands the shift to the presenter's detail view.
 */
package com.valnotix.wiw.scheduler.confirmation

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftWithSwapsViewModel
import com.valnotix.wiw.databinding.ConfirmationItemSwapBinding
import com.valnotix.wiw.scheduler.ScheduleUtils
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.util.formatting.TemporalFormatter

// Adapter delegate for unacknowledged shifts that have swap requests
class SwapDelegate(private val presenter: ShiftConfirmPresenter) : AdapterDelegate<List<Any>>() {

    /**
     * Items failing any of the three checks are left for the manager's other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is ShiftWithSwapsViewModel && item.hasSwaps() && !item.acknowledged
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ConfirmationItemSwapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SwapViewHolder(binding)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val shift = items[position] as ShiftWithSwapsViewModel

        val shiftUser = shift.user
        // Null when swaps is null or empty; later swaps in the list are never shown.
        val swapRequest = shift.swaps?.firstOrNull()

        // Bind text view values
        val svh = holder as SwapViewHolder
        // Fields without a value are set to null so a recycled row does not keep the previous
        // shift's text.
        svh.binding.name.text = if (shiftUser != null) shiftUser.fullName else null

        // The start and end are formatted through TemporalFormatter together with the presenter's
        // current user.
        svh.binding.time.text = TemporalFormatter.formatTimeRange(svh.itemView.context,
                presenter.currentUser,
                shift.startDateTime,
                shift.endDateTime)

        // For a position named "Cook", the "as" template is filled with "Cook"; a missing name
        // clears the field.
        svh.binding.position.text = if (shift.position?.name != null) String.format(svh.itemView.context.getString(R.string.as_position_percent_s), shift.position?.name) else null
        // The site-or-location lookup runs twice, once to test for null and once to fill the "at"
        // template.
        svh.binding.locationOrSite.text = if (ScheduleUtils.getSiteOrLocationName(shift) != null) String.format(svh.itemView.context.getString(R.string.at_site_percent_s), ScheduleUtils.getSiteOrLocationName(shift)) else null

        // Bind avatar image if it's not null
        if (shiftUser != null && shiftUser.avatar?.url != null) {
            val context = holder.itemView.context
            shiftUser.fillAvatarView(context, svh.binding.avatar)
        } else {
            svh.binding.avatar.setImageDrawable(null)
        }

        // shift.color must be hex digits without a leading "#": "ff8800" becomes "#ff8800". An
        // unparseable value makes Color.parseColor throw IllegalArgumentException.
        svh.binding.colorChip.setBackgroundColor(Color.parseColor("#" + shift.color))


        svh.binding.swapStatus.setText((if (swapRequest != null) swapRequest.getStringResForStatus() else null)!!)

        // The chip's current background is tinted with the status color from the same first swap
        // request.
        val swapBackground = svh.binding.swapStatus.background
        svh.binding.swapStatus.background = setTint(swapBackground, ContextCompat.getColor(svh.binding.swapStatus.context, (if (swapRequest != null) swapRequest.getColorResForStatus() else null)!!))

        // SWAP and DROP get their own labels; any other type, or no request at all, shows the
        // shift alert label.
        svh.binding.confirmationSwapType.setText(
                when {
                    swapRequest?.type === ShiftRequestType.SWAP -> {
                        R.string.request_type_swap
                    }
                    swapRequest?.type === ShiftRequestType.DROP -> {
                        R.string.request_type_drop
                    }
                    else -> {
                        R.string.request_type_shift_alert
                    }
                })

        // The listener is replaced on every bind, so it always captures the shift now in this row.
        svh.itemView.setOnClickListener { presenter.showShiftDetailView(shift) }
    }

    // simple view holder
    class SwapViewHolder(itemBinding: ConfirmationItemSwapBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The binding is kept so that each bind reaches the row's views directly.
         */
        var binding: ConfirmationItemSwapBinding = itemBinding
    }

    // tints the background - used by the status chip
    private fun setTint(d: Drawable, color: Int): Drawable {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource. wrap() lets DrawableCompat tint it on older API
        // levels.
        val wrappedDrawable = DrawableCompat.wrap(d.mutate())
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

}
