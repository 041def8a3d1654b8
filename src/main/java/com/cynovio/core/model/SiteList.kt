/*
 * A sites answer: a list of sites, or one site.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SiteList(
    val sites: List<SiteDataModel> = emptyList(),
    val site: SiteDataModel? = null
)
