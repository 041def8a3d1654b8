/*
 * Bundles a stats response, an on-demand pay model and an enablement flag so they can travel
 * through a Parcel. writeToParcel writes the response, then the pay model, then the flag as an
 * int. createFromParcel reads them back in that same order, so the two must change together.
 */
package com.valnotix.wiw.myhours.ui

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.cynovio.core.model.myhours.HourWageStats
import com.cynovio.core.model.myhours.HourWageStatsResponse
import kotlin.jvm.JvmField
import org.joda.time.DateTime

class AverageHoursViewModel(private val response: HourWageStatsResponse,
                            val onDemandPayVM: OnDemandPayVM,
                            val onDemandPayEnabled: Boolean) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AverageHoursViewModel> = object : Parcelable.Creator<AverageHoursViewModel> {
            // Throws if the response read back is null, and the on-demand pay model is read
            // directly after it.
            override fun createFromParcel(parcel: Parcel): AverageHoursViewModel =
                    AverageHoursViewModel(parcel.readParcelable<HourWageStatsResponse>(AverageHoursViewModel::class.java.classLoader)!!,
                            kotlinx.parcelize.parcelableCreator<OnDemandPayVM>().createFromParcel(parcel),
                            parcel.readInt() != 0)

            override fun newArray(size: Int): Array<AverageHoursViewModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Counts the weeks in the raw response, not the sorted copy.
     */
    val numDataPoints: Int
        get() = response.weeks.size

    /**
     * Builds a new list sorted by each week's identifier parsed as a DateTime on every access; an
     * identifier DateTime cannot parse throws here.
     */
    val weeks: List<HourWageStats>
        get() = response.weeks.sortedBy { DateTime(it.identifier) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(response, flags)
        onDemandPayVM.writeToParcel(parcel, flags)
        // Written as 1 or 0; any non-zero value reads back as true.
        parcel.writeInt(if (onDemandPayEnabled) 1 else 0)
    }
}
