package com.cynovio.core.model.punchstate

import com.cynovio.core.model.PositionDataModel
import kotlinx.serialization.Serializable

/**
 * Job Positions
 */
@Serializable
data class PunchStatePositionsResponse(
    val positions: List<PositionDataModel>
)
