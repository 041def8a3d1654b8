/*
 * Carries a clock-out's optional data for kotlinx serialization, with userId written under the
 * JSON key id.
 */
package com.cynovio.core.model.times

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so ClockOutRequest() gives all nulls and terminal false.
 */
@Serializable
data class ClockOutRequest(
    @SerialName("id") val userId: Long? = null,
    val notes: String? = null,
    val coordinates: ArrayList<Float>? = null,
    val altitude: Float? = null,
    val accuracy: Float? = null,
    val cashTips: String? = null,
    val terminal: Boolean = false
)
