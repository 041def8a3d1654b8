/*
 * Deserializes shift templates from the "blocks" key and exposes them ordered by location.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShiftTemplateList(
    @SerialName("blocks")
    val shiftTemplateList: List<ShiftTemplateDM>? = null
) {
    /**
     * A null list yields an empty list; each access builds a freshly sorted copy.
     */
    val shiftTemplates: List<ShiftTemplateDM>
        get() = shiftTemplateList?.sortedBy { it.locationId } ?: listOf()
}
