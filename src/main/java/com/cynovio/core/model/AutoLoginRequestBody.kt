/*
 * Serializable, parcelable request body holding an autologin string; show_pending defaults to
 * true.
 */
package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AutoLoginRequestBody(val autologin: String, val show_pending: Boolean = true) :
    Parcelable
