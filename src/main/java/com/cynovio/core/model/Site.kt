/*
 * Holds a site's identity, location, geofence radius and display color as mutable fields. Nullable
 * constructor arguments fall back to zero or a two-element zero array. Color is stored as a hex
 * string: setColor writes it as #RRGGBB, and getColor or colorInt parse it back to an int. hydrate
 * copies fields from the privately held Site once and then clears it. Sites order by lowercased
 * name.
 */
package com.cynovio.core.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.Hydratable
import java.util.Locale

@Deprecated("")
open class Site : Hydratable, Comparable<Site>, Parcelable {
    @Transient private var mSite: Site? = null

    var id: Long = 0

    var accountId: Long = 0
    var locationId: Long = 0
    var name: String = ""
    var description: String = ""

    var latitude: Float = 0.toFloat()
    var longitude: Float = 0.toFloat()
    var address: String = ""

    var colorString: String = ""

    var isDeleted: Boolean = false
    /**
     * Index 0 holds latitude and index 1 holds longitude, as written by setCoordinates.
     */
    var coordinates: FloatArray = FloatArray(2)
    var radius: Double = 0.0

    val header: String
        get() = name

    val detail: String
        get() = address

    val colorInt: Int
        get() = getColor()

    constructor()

    constructor(color: String) {
        colorString = color
    }

    @Suppress("UNUSED")
    constructor(
        name: String,
        address: String,
        latitude: Float,
        longitude: Float,
    ) {
        this.name = name
        this.address = address
        this.latitude = latitude
        this.longitude = longitude
    }

    constructor(
        id: Long,
        accountId: Long,
        locationId: Long,
        name: String,
        address: String,
        description: String,
        latitude: Float?,
        longitude: Float?,
        color: String,
        deleted: Boolean,
        coordinates: FloatArray?,
        radius: Double?,
    ) {
        this.id = id
        this.accountId = accountId
        this.locationId = locationId
        this.name = name
        this.address = address
        this.description = description
        this.latitude = latitude ?: 0.toFloat()
        this.longitude = longitude ?: 0.toFloat()
        colorString = color
        isDeleted = deleted
        this.coordinates = coordinates ?: FloatArray(2)
        this.radius = radius ?: 0.0
    }

    fun setCoordinates(aLatitude: Float, aLongitude: Float) {
        // A fresh array is allocated instead of writing into the old one, because hydrate may have
        // made this array shared with another Site.
        coordinates = FloatArray(2)
        coordinates[0] = aLatitude
        coordinates[1] = aLongitude

        latitude = aLatitude
        longitude = aLongitude
    }

    fun hasCoordinates(): Boolean {
        // A new Site already has a two-element zero array, so this is true unless an empty array
        // is assigned.
        return coordinates.isNotEmpty()
    }

    fun getColor(): Int {
        return parseColor(colorString)
    }

    fun setColor(aColor: Int) {
        // convert color int to hex string
        val stringColor = String.format("#%06X", 0xFFFFFF and aColor)
        colorString = stringColor
    }

    fun parseColor(mColor: String?): Int {
        // set color code
        var parsedColor = 0
        if (mColor != null && mColor.isNotEmpty()) {
            // A bare "3366CC" becomes "#3366CC", while any text that already contains '#' is
            // passed through unchanged.
            val parseColor = if (!mColor.contains("#")) {
                "#$mColor"
            } else {
                mColor
            }
            parsedColor = try {
                Color.parseColor(parseColor)
            } catch (e: IllegalArgumentException) {
                // Malformed text yields 0, the same result as null or empty input.
                0
            }
        }
        return parsedColor
    }

    val isAllLocations: Boolean
        get() = locationId == 0L

    override fun hydrate() {
        val site = mSite

        if (null != site) {
            id = site.id
            locationId = site.locationId
            accountId = site.accountId
            name = site.name
            description = site.description
            colorString = site.colorString
            // The source's array is assigned, not copied, so both Sites refer to the same array
            // afterwards.
            coordinates = site.coordinates
            latitude = site.latitude
            longitude = site.longitude
            address = site.address
            isDeleted = site.isDeleted

            // Clearing the reference makes any later call to hydrate do nothing.
            mSite = null
        }
    }

    override fun compareTo(other: Site): Int {
        // Locale.ROOT keeps the ordering independent of the device locale, so "Alpha" and "alpha"
        // compare as equal.
        return this.name.lowercase(Locale.ROOT).compareTo(other.name.lowercase(Locale.ROOT))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    companion object {

        private val LOGTAG = Site::class.java.simpleName

        @JvmField
        val CREATOR: Parcelable.Creator<Site> = object : Parcelable.Creator<Site> {
            override fun createFromParcel(parcel: Parcel): Site {
                parcel.readInt()
                return Site()
            }

            override fun newArray(i: Int): Array<Site?> {
                return arrayOfNulls(i)
            }
        }
    }
}
