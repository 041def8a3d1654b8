/*
 * Carries a count of text credits, read from the text_credits key and passed on as a Parcelable.
 */
package com.cynovio.core.model.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PermissionSettings(@SerialName("text_credits") val textCredit: Int) : Parcelable
