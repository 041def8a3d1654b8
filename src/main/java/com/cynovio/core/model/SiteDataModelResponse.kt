/*
 * Serializable wrapper that holds exactly one SiteDataModel in its site property.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SiteDataModelResponse (val site: SiteDataModel)
