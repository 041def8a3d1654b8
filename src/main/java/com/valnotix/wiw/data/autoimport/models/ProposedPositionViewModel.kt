/*
 * Holds one proposed position as an item picker entry and turns it into a create request. Its
 * colour is picked at random when it is built and is resolved through a Context only on
 * conversion.
 */
package com.valnotix.wiw.data.autoimport.models

import android.content.Context
import androidx.core.content.ContextCompat
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.util.UIUtils
import com.cynovio.core.model.CreateProposedPositionDM
import com.cynovio.core.model.ProposedPositionDM
import com.cynovio.core.util.ColorUtils
import java.util.UUID

data class ProposedPositionViewModel(
    val id: Long,
    val name: String,
    val colorId: Int = UIUtils.getShiftColors().random().first,
    override var selected: Boolean = false
) :
    ProposedViewModel, ItemPickerVM {

    constructor(dm: ProposedPositionDM): this(id = dm.id, name = dm.name)

    override val label: String get() {
        return name
    }

    /**
     * Each call draws a new uuid, so repeated calls give requests with different uuids. Without a
     * Context, the colour falls back to a fixed grey string.
     */
    fun toCreateDM(context: Context?) = CreateProposedPositionDM(
        uuid = UUID.randomUUID().toString(),
        id = id,
        name = name,
        color = context?.let { ColorUtils.getColorString(ContextCompat.getColor(it, colorId)) } ?: "#CCCCCC"
    )

    override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
        return items[position] is ProposedPositionViewModel
    }

    override val itemId: String get() {
        return id.toString()
    }

    override fun getFilterableLabel(context: Context?): String {
        return name
    }

    override fun getDetailText(context: Context?): String {
        return ""
    }

    // Only id and name take part in equality; colour and selection are ignored
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProposedPositionViewModel) return false
        return id == other.id && name == other.name
    }

    override fun hashCode(): Int {
        // Hashes only id and name, to agree with equals.
        return id.hashCode() * 31 + name.hashCode()
    }

    override val viewType: Int get() {
        return 12
    }
}
