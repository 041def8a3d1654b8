package com.cynovio.core.model.punchstate

import com.cynovio.core.model.SiteDataModel
import kotlinx.serialization.Serializable

/**
 * Job Sites
 */
@Serializable
data class PunchStateJobSitesResponse(
    val sites: List<SiteDataModel>
)
