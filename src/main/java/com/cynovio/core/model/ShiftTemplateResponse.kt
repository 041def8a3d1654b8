/*
 * Serializable wrapper holding one shift template under the serialized key "block".
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShiftTemplateResponse(
    @SerialName("block")
    val shiftTemplate: ShiftTemplateDM
)
