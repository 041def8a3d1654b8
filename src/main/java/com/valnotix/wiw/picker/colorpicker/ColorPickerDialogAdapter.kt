/*
 * Renders one row per palette entry. Each row is a circle tinted with the entry's color resource
 * plus the name from its string resource, so each pair holds a color resource id and a string
 * resource id. currentlySelectedPosition marks the row that shows the check. A tap moves the
 * check, redraws the old and new rows, and posts a ColorPickedEvent with the resolved color and
 * the index on RxBus2 for the dialog fragment. The palette is loaded once, at construction, from
 * colorList.
 */
package com.valnotix.wiw.picker.colorpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ListItemColorPickerDialogBinding
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.setIsVisible

/**
 * currentlySelectedPosition is public so the fragment can also move the check. A value that
 * matches no row leaves every check hidden.
 */
class ColorPickerDialogAdapter(
    var currentlySelectedPosition: Int,
    private val colorList: ColorList
) : RecyclerView.Adapter<ColorPickerDialogAdapter.ColorPickerViewHolder>() {

    private lateinit var binding: ListItemColorPickerDialogBinding

    private val colors: List<Pair<Int, Int>>

    init {
        colors = loadColors()
    }


    inner class ColorPickerViewHolder(var itemBinding: ListItemColorPickerDialogBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private var binding: ListItemColorPickerDialogBinding = itemBinding

        fun bind(colorTitlePair: Pair<Int, Int>, position: Int) {

            DrawableCompat.setTint(
                binding.colorCircle.drawable,
                itemView.context.getColor(colorTitlePair.first)
            )

            binding.colorName.text = itemView.context.getString(colorTitlePair.second)

            binding.root.isClickable = true
            binding.root.setOnClickListener {
                // Rebinds only the two affected rows. For example, moving from 2 to 5 redraws row
                // 2 without its check and row 5 with it.
                val previouslySelectedPosition = currentlySelectedPosition
                currentlySelectedPosition = position
                notifyItemChanged(previouslySelectedPosition)
                notifyItemChanged(currentlySelectedPosition)

                RxBus2.send(
                    ColorPickerBottomDialogFragment.ColorPickedEvent(
                        ContextCompat.getColor(itemView.context, colorTitlePair.first),
                        position
                    )
                )
            }

            // Set on every bind because holders are recycled, and a reused view would otherwise
            // keep a stale check.
            binding.selectedCheck.setIsVisible(position == currentlySelectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPickerViewHolder {
        binding = ListItemColorPickerDialogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ColorPickerViewHolder(binding)
    }

    override fun getItemCount(): Int = colors.size

    override fun onBindViewHolder(holder: ColorPickerViewHolder, position: Int) {
        holder.bind(colors[position], position)
    }

    /**
     * Must map ColorList the same way as the fragment's getColors, or the indexes the fragment
     * picks would point at other rows.
     */
    private fun loadColors(): List<Pair<Int, Int>> {
        return when (colorList) {
            ColorList.SHIFT -> UIUtils.getShiftColors()
            ColorList.ANNOTATION -> UIUtils.getAnnotationColors()
        }
    }
}
