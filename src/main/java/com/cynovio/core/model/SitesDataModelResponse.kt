/*
 * Serializable wrapper that holds a list of SiteDataModel in its sites property.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SitesDataModelResponse (val sites: List<SiteDataModel>)
