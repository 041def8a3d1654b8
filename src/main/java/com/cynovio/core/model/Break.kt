package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A break taken during a time entry; start and end are ISO-8601 strings, end null while it runs.
 */
@Parcelize
@Serializable
data class Break(
    val id: Long = 0,
    @SerialName("time_id") val timeId: Long? = null,
    val start: String? = null,
    val end: String? = null,
    val length: Long? = null
) : Parcelable
