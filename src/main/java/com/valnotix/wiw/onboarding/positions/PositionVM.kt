/*
 * Holds one position for the item picker and converts between the core position models and the UI.
 * The PositionDataModel constructor parses the colour string into an Int. The ItemPickerVM hooks
 * inflate and bind a RecyclerView row that shows the name and a colour bar. Parcelable lets the
 * whole value, including selected, be written and restored. toCreateDataModel and
 * toUpdateDateModel turn the colour back into a string for the core models.
 */
package com.valnotix.wiw.onboarding.positions

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemPositionItemPickerBinding
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.itempicker.ItemPickerViewHolder
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.PositionCreateDataModel
import com.cynovio.core.model.PositionDataModel
import com.cynovio.core.model.PositionUpdateDataModel
import com.cynovio.core.util.ColorUtils

/**
 * Because selected is a primary-constructor property, equals, hashCode and copy include it, so the
 * same position compares unequal when selected and unselected.
 */
@OpenForTesting
data class PositionVM(
    val id: Long,
    val name: String,
    val color: Int,
    val trackingTips: Boolean = false,
    override var selected: Boolean = false
) : Parcelable, ItemPickerVM {

    /**
     * tipsTracking becomes trackingTips, and selected starts false.
     */
    constructor(source: PositionDataModel) : this(
        source.id,
        source.name,
        ColorUtils.parseColorString(source.color),
        source.tipsTracking
    )

    /**
     * Empty placeholder: id -1, empty name and the default colour.
     */
    constructor() : this(-1, "", ColorUtils.parseColorString("#CCCCCC"))

    /**
     * Builds a position with id -1, which toCreateDataModel leaves out but toUpdateDateModel would
     * send.
     */
    constructor(name: String, color: Int = ColorUtils.parseColorString("#CCCCCC")) : this(
        -1,
        name,
        color
    )

    /**
     * Rows for positions have no detail text, whatever the context.
     */
    override fun getDetailText(context: Context?): String? {
        return null
    }

    override val viewType: Int
        get() = 2

    override fun getDelegate(): AdapterDelegate<List<ItemPickerVM>> {
        return super.getDelegate()
    }

    /**
     * This check is what makes the PositionVM cast in onBindViewHolder hold.
     */
    override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
        return items[position] is PositionVM
    }

    override val itemId: String
        get() = id.toString()

    override fun getFilterableLabel(context: Context?): String {
        return name
    }

    /**
     * attachToRoot is false so RecyclerView attaches the row itself, and the binding goes into
     * ItemPickerViewHolder so onBindViewHolder can get it back.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemPositionItemPickerBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_position_item_picker,
                parent,
                false
            )
        )
        return ItemPickerViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<ItemPickerVM>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Runs the shared binding first, then sets the title and colour bar on top of it.
        super.onBindViewHolder(items, position, viewHolder, payloads)

        // Reads the item at this index rather than this instance, so the row shows whichever
        // position is at that index.
        val item = items[position] as PositionVM
        // The colour Int goes to a string and Color.parseColor turns it back into an Int for
        // setBackgroundColor.
        val colorString = ColorUtils.getColorString(item.color)

        // This cast holds only for holders made by onCreateViewHolder above.
        val binding = (viewHolder as ItemPickerViewHolder).binding as ListItemPositionItemPickerBinding
        binding.title.text = item.getFilterableLabel()
        binding.colorBar.setBackgroundColor(Color.parseColor(colorString))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match createFromParcel, and the booleans are written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(color)
        dest.writeInt(if (trackingTips) 1 else 0)
        dest.writeInt(if (selected) 1 else 0)
    }

    /**
     * Sends no id or selected state.
     */
    fun toCreateDataModel(): PositionCreateDataModel {
        return PositionCreateDataModel(name, ColorUtils.getColorString(color), trackingTips)
    }

    /**
     * Keeps the id but drops selected.
     */
    fun toUpdateDateModel(): PositionUpdateDataModel {
        return PositionUpdateDataModel(
            id,
            name,
            ColorUtils.getColorString(color),
            trackingTips
        )
    }

    companion object CREATOR : Parcelable.Creator<PositionVM> {
        /**
         * Reads in the same order as writeToParcel, and the !! holds because name is non-null and
         * is always written.
         */
        override fun createFromParcel(parcel: Parcel): PositionVM {
            return PositionVM(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PositionVM?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * List order is kept, and every id is dropped.
 */
fun List<PositionVM>.toDataModelList(): List<PositionCreateDataModel> {
    return this.map { it.toCreateDataModel() }
}
