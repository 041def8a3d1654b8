/*
 * Bundles one payroll with its statistics and the users, locations and positions lists.
 */
package com.cynovio.core.model.payroll

import com.cynovio.core.model.LocationDataModel
import com.cynovio.core.model.PositionDataModel
import com.cynovio.core.model.User

/**
 * Only positions may be null, and no property has a default value.
 */
data class PayrollStatsResponseDataModel(
    val payroll: PayrollDM,
    val stats: PayrollStatsDataModel,
    val users: List<User>,
    val locations: List<LocationDataModel>,
    val positions: List<PositionDataModel>?
)
