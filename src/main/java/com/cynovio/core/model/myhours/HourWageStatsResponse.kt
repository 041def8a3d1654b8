/*
 * Carries hour and wage statistics as seven grouped lists plus one totals entry, in a form
 * kotlinx.serialization can serialize and Android can pass through a Parcel. writeToParcel writes
 * the fields in a fixed order, and Creator.createFromParcel reads them back in that same order, so
 * any change to one must be mirrored in the other.
 */
package com.cynovio.core.model.myhours

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class HourWageStatsResponse(
    val users: List<HourWageStats>,
    val positions: List<HourWageStats>,
    val locations: List<HourWageStats>,
    val sites: List<HourWageStats>,
    val weeks: List<HourWageStats>,
    val payrolls: List<HourWageStats>,
    val days: List<HourWageStats>,

    val totals: HourWageStats,
): Parcelable {
    /**
     * Returning 0 reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its Int size followed by that many items, in constructor order, with
     * totals last. For example, two users and no positions write 2, user, user, 0, then the
     * locations count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(users.size)
        users.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(positions.size)
        positions.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(locations.size)
        locations.forEach{parcel.writeParcelable(it, flags)}
        parcel.writeInt(sites.size)
        sites.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(weeks.size)
        weeks.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(payrolls.size)
        payrolls.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(days.size)
        days.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeParcelable(totals, flags)
    }

    /**
     * Reads the fields positionally, so the nth list rebuilt here takes the nth size prefix
     * written by writeToParcel.
     */
    class Creator : Parcelable.Creator<HourWageStatsResponse> {
        override fun createFromParcel(parcel: Parcel): HourWageStatsResponse {
            return HourWageStatsResponse(
                mutableListOf<HourWageStats>().apply {
                    // The leading readInt is the list's count, so an empty list reads 0 and adds
                    // nothing. A null item makes the !! throw NullPointerException.
                    repeat(parcel.readInt()) { this.add(parcel.readParcelable(
                        HourWageStatsResponse::class.java.classLoader
                    )!!) }
                },
                mutableListOf<HourWageStats>().apply {
                    repeat(parcel.readInt()) { this.add(parcel.readParcelable(
                        HourWageStatsResponse::class.java.classLoader
                    )!!) }
                },
                mutableListOf<HourWageStats>().apply {
                    repeat(parcel.readInt()) { this.add(parcel.readParcelable(
                        HourWageStatsResponse::class.java.classLoader
                    )!!) }
                },
                mutableListOf<HourWageStats>().apply {
                    repeat(parcel.readInt()) { this.add(parcel.readParcelable(
                        HourWageStatsResponse::class.java.classLoader
                    )!!) }
                },
                mutableListOf<HourWageStats>().apply {
                    repeat(parcel.readInt()) { this.add(parcel.readParcelable(
                        HourWageStatsResponse::class.java.classLoader
                    )!!) }
                },
                mutableListOf<HourWageStats>().apply {
                    repeat(parcel.readInt()) { this.add(parcel.readParcelable(
                        HourWageStatsResponse::class.java.classLoader
                    )!!) }
                },
                mutableListOf<HourWageStats>().apply {
                    repeat(parcel.readInt()) { this.add(parcel.readParcelable(
                        HourWageStatsResponse::class.java.classLoader
                    )!!) }
                },
                parcel.readParcelable(HourWageStatsResponse::class.java.classLoader)!!,
            )
        }

        /**
         * The framework fills the null slots itself.
         */
        override fun newArray(size: Int): Array<HourWageStatsResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HourWageStatsResponse> = Creator()
    }
}
