/*
 * Entry-history event kinds; @SerialName fixes each lowercase JSON string, so renaming a constant
 * keeps the wire format.
 */
package com.cynovio.core.model.attendance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ReasonCode {
    @SerialName("clock_out")
    CLOCK_OUT,

    @SerialName("clock_in")
    CLOCK_IN,

    @SerialName("created")
    CREATED,

    @SerialName("deleted")
    DELETED,

    @SerialName("updated")
    UPDATED
}
