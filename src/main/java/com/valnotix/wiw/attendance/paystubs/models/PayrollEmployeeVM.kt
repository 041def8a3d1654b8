/*
 * Carries a payroll employee's onboarding flags, payment preference and home address, built from a
 * PayrollEmployeesDM and passed between Android components as a Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order, with a presence flag in front of the nullable
 * boolean. getHomeAddress turns the private address into one comma-separated line.
 */
package com.valnotix.wiw.attendance.paystubs.models

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.paystubs.PayrollEmployeesDM
import com.cynovio.core.model.paystubs.PayrollHomeAddress

data class PayrollEmployeeVM(
    val isOnboarded: Boolean,
    val withholdingsSubmitted: Boolean? = false,
    val paymentMethodPreference: String? = "",
    private val address: PayrollHomeAddress? = null,
) : Parcelable {
    /**
     * Reads an int flag first. Zero gives a null withholdingsSubmitted, and otherwise a second int
     * gives its value, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        withholdingsSubmitted = parcel
            .readInt()
            .takeIf { readNullableList -> readNullableList != 0 }
            ?.let { 0 != parcel.readInt() },
        paymentMethodPreference = parcel.readString(),
        address = parcel.readParcelable(PayrollEmployeeVM::class.java.classLoader)
    )


    constructor(dm: PayrollEmployeesDM) : this(
        isOnboarded = dm.isOnboarded,
        withholdingsSubmitted = dm.withholdingsSubmitted,
        paymentMethodPreference = dm.paymentMethodPreference,
        address = dm.homeAddress
    )

    /**
     * Returns empty when line1 is null or blank, and otherwise joins street, locality and country.
     * For example, line1 "L1", city "C", state "S", postalCode "P" and country "N" give "L1, C, S,
     * P, N".
     */
    fun getHomeAddress(): String {
        return if (!address?.line1.isNullOrBlank()) {
            val address1 = mutableListOf<String>().apply {
                address?.line1?.let { add(it) }
                address?.line2?.let { add(it) }
            }

            val city = mutableListOf<String>().apply {
                address?.city?.let { add(it) }
                address?.state?.let { add(it) }
                address?.postalCode?.let { add(it) }
            }

            // Empty groups are skipped, so absent parts leave no empty segments between commas.
            mutableListOf<String>().apply {
                if (address1.isNotEmpty()) add(address1.joinToString(", "))
                if (city.isNotEmpty()) add(city.joinToString(", "))
                address?.country?.let { add(it) }
            }.joinToString(", ")
        } else {
            ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isOnboarded) 1 else 0)
        // Writes 0 for null, or 1 followed by the value, so null survives the round trip
        // separately from false.
        withholdingsSubmitted.let { withholdingsSubmitted ->
            if (withholdingsSubmitted == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (withholdingsSubmitted) 1 else 0)
            }
        }
        parcel.writeString(paymentMethodPreference)
        parcel.writeParcelable(address, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayrollEmployeeVM> {
            override fun createFromParcel(parcel: Parcel): PayrollEmployeeVM {
                return PayrollEmployeeVM(parcel)
            }

            override fun newArray(size: Int): Array<PayrollEmployeeVM?> {
                return arrayOfNulls(size)
            }
        }
    }
}
