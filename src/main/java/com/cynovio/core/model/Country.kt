package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An account's country as the API sends it; the empty one stands for none.
 */
@Parcelize
@Serializable
data class Country(
    val id: Int = 0,
    val name: String = "",
    val code: String = ""
) : Parcelable
