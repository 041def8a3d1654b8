/*
 * Wraps a site as a parcelable picker item: it is built from a SiteDataModel (or from the
 * deprecated Site), turned back with toDataModel, and sorted by name. Creator and writeToParcel
 * share one fixed field order, so both must change together. Equality, hashing and the item id all
 * rest on id alone, while selected is the only mutable state.
 */
package com.valnotix.wiw.sites.model

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.itempicker.ItemPickerViewTypes
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Site
import com.cynovio.core.model.SiteDataModel
import java.util.Locale

@OpenForTesting
@SuppressLint("ParcelCreator")
data class SiteVM(
    val id: Long = 0,
    val accountId: Long = 0,
    val locationId: Long = 0,
    val name: String = "",
    val color: String = "CCCCCC",
    val latitude: Float? = null,
    val longitude: Float? = null,
    val address: String = "",
    val description: String = "",
    val coordinates: FloatArray? = null,
    val isDeleted: Boolean = false,
    override var selected: Boolean = false
) : Parcelable, ItemPickerVM, Comparable<SiteVM> {

    companion object {
        @Keep
        @JvmField
        val CREATOR: Parcelable.Creator<SiteVM> = Creator()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * value.
     */
    class Creator : Parcelable.Creator<SiteVM> {

        override fun createFromParcel(source: Parcel): SiteVM {
            val id = source.readLong()
            val accountId = source.readLong()
            val locationId = source.readLong()
            val name = source.readString()
            val color = source.readString()
            // A leading int 0 marks a null coordinate, matching the flag writeToParcel emits
            // before each optional float.
            val latitude = if (source.readInt() == 0) null else source.readFloat()
            val longitude = if (source.readInt() == 0) null else source.readFloat()
            val address = source.readString()
            val description = source.readString()
            val coordinates = source.createFloatArray()
            val isDeleted = source.readInt() != 0
            val selected = source.readInt() != 0

            // The non-null assertions hold because the strings were written from non-null
            // properties.
            return SiteVM(id, accountId, locationId, name!!, color!!, latitude, longitude,
                        address!!, description!!, coordinates, isDeleted, selected)
        }

        override fun newArray(size: Int) =
                arrayOfNulls<SiteVM>(size)
    }

    /**
     * selected is left at its default false, so a freshly mapped site starts unselected.
     */
    constructor(site: SiteDataModel) : this(
            site.id,
            site.accountId,
            site.locationId,
            site.name,
            site.color,
            site.latitude,
            site.longitude,
            site.address,
            site.description,
            site.coordinates,
            site.isDeleted
    )

    @Deprecated("Use [SiteVM(SiteDataModel)] instead")
    constructor(site: Site) : this(
        site.id,
        site.accountId,
        site.locationId,
        site.name,
        site.colorString,
        site.latitude,
        site.longitude,
        site.address,
        site.description,
        site.coordinates,
        site.isDeleted)

    /**
     * Address is passed before latitude here, unlike SiteVM's own parameter order; selected is not
     * carried over.
     */
    fun toDataModel(): SiteDataModel = SiteDataModel(
        id, accountId, locationId, name, color, address, latitude, longitude, description, coordinates,
        isDeleted = isDeleted
    )

    fun hasValidAddress(): Boolean {
        // A null coordinates array yields false, as does an empty one.
        return coordinates?.isNotEmpty() ?: false
    }

    fun isTaggedToAllLocations(): Boolean {
        // Only locationId 0, which is also the default, gives true.
        return locationId == 0L
    }

    // needed for ItemPickerVM
    override val viewType get() = ItemPickerViewTypes.SitesViewType

    /**
     * The picker item id is the decimal id, e.g. 42 gives "42".
     */
    override val itemId get() = id.toString()

    override fun getFilterableLabel(context: Context?) = name

    override fun getDetailText(context: Context?): String? = null

    override fun isForViewType(items: List<ItemPickerVM>, position: Int) = items[position] is SiteVM

    /**
     * Equality holds only between sites and depends only on hashCode(), so two sites with the same
     * id are equal even when name, color or selection differ.
     */
    override fun equals(other: Any?) = other is SiteVM && other.hashCode() == hashCode()

    /**
     * Multiplies the truncated id by 7, e.g. id 3 hashes to 21.
     */
    override fun hashCode() = id.toInt() * 7

    /**
     * Lowercasing with Locale.ROOT sorts case-insensitively, so "apple" comes before "Banana".
     */
    override fun compareTo(other: SiteVM): Int = name.lowercase(Locale.ROOT).compareTo(other.name.lowercase(Locale.ROOT))

    override fun describeContents(): Int = 0

    /**
     * Field order here defines the parcel layout that Creator.createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(accountId)
        dest.writeLong(locationId)
        dest.writeString(name)
        dest.writeString(color)
        val latitude = this.latitude
        if (latitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeFloat(latitude)
        }
        val longitude = this.longitude
        if (longitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeFloat(longitude)
        }
        dest.writeString(address)
        dest.writeString(description)
        // A null array is written as length -1, which createFloatArray turns back into null.
        dest.writeFloatArray(coordinates)
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeInt(if (selected) 1 else 0)
    }
}
