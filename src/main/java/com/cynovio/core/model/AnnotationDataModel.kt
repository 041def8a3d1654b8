/*
 * Holds one annotation record, which is read through kotlinx.serialization (dates go through
 * DateTimeSerializer) and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order with the same encoding,
 * so a field added to one must go in at the same position in the other. copyForExpandedAnnotations
 * marks a record as an expanded copy.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Data model for Annotations.
 */
@Serializable
data class AnnotationDataModel(
    val id: Long,
    val account_id: Long,
    val creator_id: Long,
    val all_locations: Boolean,
    val locations: List<LocationDataModel>? = null,
    @Serializable(with = DateTimeSerializer::class) val start_date: DateTime,
    @Serializable(with = DateTimeSerializer::class) val end_date: DateTime,
    val title: String,
    val message: String? = null,
    val color: String,
    val business_closed: Boolean,
    val no_time_off: Boolean,
    val announcement: Boolean,
    val is_copy: Boolean = false, // marks this model as a copy expanded over a range of dates
    val copy_count: Int = 0,
    @Serializable(with = DateTimeSerializer::class) val created_at: DateTime,
    @Serializable(with = DateTimeSerializer::class) val updated_at: DateTime,
) : Parcelable {

     /**
      * Counts whole 24-hour days between the two instants, so 09:00 to 08:00 the next day gives 0
      * and is not multi-day, and an end before the start gives a negative count and false.
      */
     val isMultiDay : Boolean get() = Days.daysBetween(start_date, end_date).days > 0

     /**
      * Gives the same whole-day count as isMultiDay as a Long, and it is negative when end_date
      * precedes start_date.
      */
     val elapsedDays get() = Days.daysBetween(start_date, end_date).days.toLong()

     /**
      * The data class copy keeps every other field and leaves this instance unchanged.
      */
     fun copyForExpandedAnnotations(elapsedDays: Int) : AnnotationDataModel {
        return this.copy(is_copy = true, copy_count = elapsedDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeLong(account_id)
            writeLong(creator_id)
            // Booleans are written as 1 or 0 because the reader treats any nonzero int as true.
            writeInt(if (all_locations) 1 else 0)
            // A presence flag comes before the size so that null and empty stay distinct: null
            // writes 0, and an empty list writes 1 then 0.
            if (locations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val size = locations.size
                writeInt(size)
                for (locationModel in locations) {
                    locationModel.writeToParcel(this, flags)
                }
            }
            // DateTime goes through Java serialization and is read back with a cast.
            writeSerializable(start_date)
            writeSerializable(end_date)
            writeString(title)
            writeString(message)
            writeString(color)
            writeInt(if (business_closed) 1 else 0)
            writeInt(if (no_time_off) 1 else 0)
            writeInt(if (announcement) 1 else 0)
            writeInt(if (is_copy) 1 else 0)
            writeInt(copy_count)
            writeSerializable(created_at)
            writeSerializable(updated_at)
        }
    }

    class Creator : Parcelable.Creator<AnnotationDataModel> {

        /**
         * Kotlin evaluates named arguments in the order written, so this list must follow the
         * write order exactly.
         */
        override fun createFromParcel(parcel: Parcel): AnnotationDataModel {
            return AnnotationDataModel(
                id = parcel.readLong(),
                account_id = parcel.readLong(),
                creator_id = parcel.readLong(),
                all_locations = parcel.readInt() != 0,
                locations = if (parcel.readInt() == 0) null else ArrayList<LocationDataModel>().apply {
                    // The size is read only after the presence flag was 1.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                            add(LocationDataModel.CREATOR.createFromParcel(parcel))
                    }
                },
                start_date = parcel.readSerializable() as DateTime,
                end_date = parcel.readSerializable() as DateTime,
                title = parcel.readString()!!,
                message = parcel.readString(),
                color = parcel.readString()!!,
                business_closed = parcel.readInt() != 0,
                no_time_off = parcel.readInt() != 0,
                announcement = parcel.readInt() != 0,
                is_copy = parcel.readInt() != 0,
                copy_count = parcel.readInt(),
                created_at = parcel.readSerializable() as DateTime,
                updated_at = parcel.readSerializable() as DateTime

            )
        }

        override fun newArray(i: Int): Array<AnnotationDataModel?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name when it unparcels the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnnotationDataModel> = Creator()
    }
}
