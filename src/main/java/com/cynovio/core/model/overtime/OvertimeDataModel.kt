/*
 * Pairs one set of threshold settings with a list of users so they serialize together.
 */
package com.cynovio.core.model.overtime

import kotlinx.serialization.Serializable

@Serializable
data class OvertimeDataModel(
    val accountSettings: OvertimeAccountSettingsDataModel,
    val users: List<OvertimeUserDataModel>
)
