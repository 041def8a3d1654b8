/*
 * Holds a migration status for the announcement screens, built from the core MigrationStatusDM and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the four fields in the same order, because a Parcel is read back by position, not by
 * name.
 */
package com.valnotix.wiw.announcement.model

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.MigrationStatusDM
import org.joda.time.DateTime

data class RipplingMigrationStatusVM (
    val status: String,
    val cutoverTime: DateTime?,
    val migrationCompletedAt: DateTime?,
    val specialistUrl: String? = null
): Parcelable {

    constructor(dm: MigrationStatusDM): this(
        dm.status,
        dm.cutoverTime,
        dm.migrationCompletedAt,
        dm.specialistUrl
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.apply {
           writeString(status)
           // Joda DateTime values go through Java serialization, and a null is written and read
           // back as null, which the nullable casts allow.
           writeSerializable(cutoverTime)
           writeSerializable(migrationCompletedAt)
           writeString(specialistUrl)
       }
    }

    companion object CREATOR : Parcelable.Creator<RipplingMigrationStatusVM> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                RipplingMigrationStatusVM(
                    readString()!!,
                    readSerializable() as DateTime?,
                    readSerializable() as DateTime?,
                    readString()
                )
            }

        override fun newArray(size: Int): Array<RipplingMigrationStatusVM?> {
            return arrayOfNulls(size)
        }
    }
}
