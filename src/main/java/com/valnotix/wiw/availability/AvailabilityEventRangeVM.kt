/*
 * Parcelable start and end pair for one availability time range, built from the data model or the
 * local entity and converted back to the data model. Parcelling writes both DateTimes as
 * Serializable, and Creator reads them back in the same order.
 */
package com.valnotix.wiw.availability

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.availability.data.AvailabilityEventRangeEntity
import com.cynovio.core.model.availability.AvailabilityEventRangeDataModel
import org.joda.time.DateTime
import org.joda.time.Interval

data class AvailabilityEventRangeVM(val start: DateTime, val end: DateTime) : Parcelable {

    constructor(dataModel: AvailabilityEventRangeDataModel) : this(dataModel.start, dataModel.end)

    constructor(entity: AvailabilityEventRangeEntity) : this(entity.start, entity.end)

    fun toDataModel() = AvailabilityEventRangeDataModel(start, end)

    /**
     * Joda's Interval rejects an end before the start; this check also returns null when start
     * equals end, so a zero-length range yields no interval.
     */
    fun interval(): Interval? = if (start.isBefore(end)) Interval(start, end) else null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(start)
            writeSerializable(end)
        }
    }

    override fun toString() = "AvailabilityEventRangeVM(start=$start, end=$end)"

    class Creator : Parcelable.Creator<AvailabilityEventRangeVM> {
        override fun createFromParcel(parcel: Parcel) = AvailabilityEventRangeVM(
                parcel.readSerializable() as DateTime, parcel.readSerializable() as DateTime
        )

        override fun newArray(size: Int) = arrayOfNulls<AvailabilityEventRangeVM>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilityEventRangeVM> = Creator()
    }
}
