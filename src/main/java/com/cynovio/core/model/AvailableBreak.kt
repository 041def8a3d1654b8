package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A break the user may start now: its length in minutes and whether it is paid.
 */
@Parcelize
@Serializable
data class AvailableBreak(
    val length: Long = 0,
    val paid: Boolean = false
) : Parcelable
