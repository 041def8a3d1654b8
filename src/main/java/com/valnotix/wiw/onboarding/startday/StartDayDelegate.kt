/*
 * Adapter delegate that shows day-name strings as list rows and forwards row clicks to the
 * presenter. It highlights the row whose adapter position the SingleSelector holds as selected.
 * The highlight is drawn only at bind time, so changing the selection appears only after the
 * adapter rebinds.
 */
package com.valnotix.wiw.onboarding.startday

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bignerdranch.android.multiselector.SingleSelector
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R

class StartDayDelegate(
    val selector: SingleSelector,
    val presenter: StartDayPresenter
) : AdapterDelegate<List<Any>>() {

    // The first item is not a selectable day
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is String && position != 0

    /**
     * Rows are inflated without attaching to the parent; the RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_start_day, parent, false)
        return StartDayViewHolder(view, selector)
    }

    override fun onBindViewHolder(
        objects: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payload: List<Any>
    ) {
        val txtDay = holder.itemView as TextView
        txtDay.text = objects[position] as String
        // firstOrNull yields null when nothing is selected, and the nullable cast keeps it null.
        // For example, with position 3 selected, row 3 gets background_alt_2 and every other row
        // gets colorSurface.
        val selectedPosition = selector.selectedPositions.firstOrNull() as Int?
        if (selectedPosition == null || selectedPosition != position) {
            // Both branches set a colour because recycled rows keep whatever background they had
            // before.
            txtDay.setBackgroundColor(ContextCompat.getColor(txtDay.context, R.color.colorSurface))
        } else {
            txtDay.setBackgroundColor(ContextCompat.getColor(txtDay.context, R.color.background_alt_2))
        }
        // The index captured at bind time is the adapter index, which counts the header item at 0.
        txtDay.setOnClickListener { presenter.onDaySelected(position) }
    }

    inner class StartDayViewHolder(val itemView: View, val selector: SingleSelector) : RecyclerView.ViewHolder(itemView)
}
