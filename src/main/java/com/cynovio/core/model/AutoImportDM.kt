/*
 * Groups proposed positions, users and shift templates into one kotlinx-serializable payload.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class AutoImportDM(
    val positions: List<ProposedPositionDM>,
    val users: List<ProposedUserDM>,
    val shiftTemplates: List<ProposedShiftTemplateDM>
)
