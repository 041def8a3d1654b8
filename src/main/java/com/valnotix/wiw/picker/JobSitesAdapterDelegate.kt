/*
 * Binds Site entries of the picker list to the shared employee-row layout. It picks an avatar from
 * the site's id, shows the site name and shades the row from the selector's state for that
 * position. A click updates the selection through setSelectionStateForItemClick. That helper posts
 * a JobSitesPickerDataSetChangedEvent on RxBus2, which makes the adapter redraw and this method
 * repaint every row.
 */
package com.valnotix.wiw.picker

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemDataPickerEmployeeBinding
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.cynovio.core.model.Site

class JobSitesAdapterDelegate(val selector: SelectedPositionIdsMap) :
    AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is Site

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = (items[position] as Site)
        with((holder as ItemPickerViewHolder).binding) {
            val drawableEmpty = item.let {
                ColorDrawable(it.colorInt)
            }

            // Id 0 gets the fixed no-job-site icon. The all-items id gets the site colour under a
            // grey site icon. Any other site gets a round badge with the first character of its
            // name in the site's colour.
            val drawableResult: Drawable? = when (item.id) {
                0L -> {
                    AppCompatResources.getDrawable(
                        dataPickerEmployeeAvatar.context,
                        R.drawable.ic_no_job_site_assigned_vector
                    )
                }
                SchedulerFiltersActivity.ALL_ITEMS_ID -> {
                    val drawables: Array<Drawable?> = arrayOf(
                        drawableEmpty,
                        AppCompatResources.getDrawable(
                            dataPickerEmployeeAvatar.context,
                            R.drawable.site_vector_grey
                        )
                    )
                    // LayerDrawable draws the first layer at the bottom, so the solid colour fills
                    // the background behind the icon.
                    LayerDrawable(drawables)

                }
                else -> {
                    item.let {
                        getRoundTextDrawable(it.name.take(1), it.colorInt)
                    }
                }
            }

            dataPickerEmployeeAvatar.setImageDrawable(drawableResult)
            dataPickerEmployeeTitle.text = item.let { it.name }

            (holder as ItemPickerViewHolder).setRowSelected(selector.isSelected(position))
            root.setOnClickListener {
                // A click on position 0 clears the selection. Any other click deselects position 0
                // and toggles this one, and if nothing is left selected, position 0 is selected
                // again.
                setSelectionStateForItemClick(
                    position,
                    selector,
                    NotifyItemPickerDataSetChangedEvent.JobSitesPickerDataSetChangedEvent
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemPickerViewHolder =
        ItemPickerViewHolder(
            ListItemDataPickerEmployeeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
