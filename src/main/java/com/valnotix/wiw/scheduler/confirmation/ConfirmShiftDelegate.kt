/*
 * Renders one unconfirmed shift as a row in the confirmation list. It is one delegate of an
 * adapter-delegates adapter whose items are typed as Any. isForViewType claims only
 * ShiftWithSwapsViewModel items with no swaps that are not acknowledged. onBindViewHolder then
 * fills the row's name, time range, position, site or location, avatar and colour chip from that
 * shift. The presenter supplies the 12/24-hour setting and handles row taps.
 */
package com.valnotix.wiw.scheduler.confirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftWithSwapsViewModel
import com.valnotix.wiw.databinding.ConfirmationItemShiftBinding
import com.valnotix.wiw.scheduler.getSiteOrLocationName
import com.valnotix.wiw.util.getFormattedTimeRangeByZoneWithSecondDate
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.User

class ConfirmShiftDelegate(
    private val presenter: ShiftConfirmPresenter
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]

        if (item !is ShiftWithSwapsViewModel) return false

        // Any other item type, or a shift that has swaps or is already acknowledged, is left to
        // the adapter's other delegates.
        return if (item.hasSwaps() || item.acknowledged) {
            false
        } else true
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false for attachToParent is required because RecyclerView attaches the row
        // itself.
        val binding = ConfirmationItemShiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShiftViewHolder(binding)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val shift = items[position] as ShiftWithSwapsViewModel
        val userVM: User? = shift.user

        val holder = viewHolder as ShiftViewHolder


        holder.binding.name.text = userVM?.fullName
        // Both start and end times must be non-null at this point, because the !! throws
        // otherwise; the user may be null.
        holder.binding.time.text = getFormattedTimeRangeByZoneWithSecondDate(
            shift.startDateTime!!,
            shift.endDateTime!!,
            presenter.is24HourFormat(),
            userVM
        )

        // Position and place text are assigned even when absent (null), so a recycled row does not
        // keep the previous shift's text.
        holder.binding.position.text = shift.position?.name?.let {
            String.format(holder.itemView.context.getString(R.string.as_position_percent_s), it)
        }

        val siteLocationName = getSiteOrLocationName(shift)
        holder.binding.locationOrSite.text = if (siteLocationName != null) {
            String.format(holder.itemView.context.getString(R.string.at_site_percent_s), siteLocationName)
        } else null

        // Clearing the drawable stops a reused holder from showing the previous user's avatar.
        if (userVM?.avatar?.url != null) {
            userVM.fillAvatarView(viewHolder.itemView.context, holder.binding.avatar)
        } else {
            (holder.binding.avatar as? ImageView)?.setImageDrawable(null)
        }

        // shift.color is hex digits with or without the leading '#'; a missing or unreadable one gives no colour.
        holder.binding.colorChip.setBackgroundColor(shift.scheduleItemColor)

        holder.setAlertIconVisibility(
            shift.hasSwaps()
        )

        // The listener is set on every bind, so it captures this row's current shift.
        holder.itemView.setOnClickListener { presenter.showShiftDetailView(shift) }
    }

    class ShiftViewHolder(itemBinding: ConfirmationItemShiftBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var binding: ConfirmationItemShiftBinding = itemBinding

        internal fun setAlertIconVisibility(isVisible: Boolean) {
            binding.alertIcon.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
