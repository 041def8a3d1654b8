/*
 * Serializable wrapper for a single time zone name, encoded under the key name.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class UserTimeZoneDataModel(
    val name:String
)
