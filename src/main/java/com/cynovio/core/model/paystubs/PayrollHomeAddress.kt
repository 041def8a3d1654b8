package com.cynovio.core.model.paystubs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payroll employee's home address.
 */
@Parcelize
@Serializable
data class PayrollHomeAddress(
    val city: String? = null,
    val country: String? = null,
    val line1: String? = null,
    val line2: String? = null,
    @SerialName("postal_code")
    val postalCode: String? = null,
    val state: String? = null
) : Parcelable
