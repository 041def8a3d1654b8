package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The plan of a subscription.
 */
@Parcelize
@Serializable
data class PlanDM(
    val id: Long,
    val name: String? = null
) : Parcelable
