package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A place as the API keeps it for a workplace.
 */
@Parcelize
@Serializable
data class Place(
    @SerialName("place_id") val placeId: String,
    val address: String,
    @SerialName("business_name") val businessName: String? = null,
    val latitude: Double,
    val longitude: Double,
    @SerialName("place_type") val placeType: List<String>? = null
) : Parcelable
