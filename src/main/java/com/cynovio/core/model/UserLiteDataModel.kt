/*
 * Serializable user record with id, names, numeric type, avatar, location and position id lists,
 * and timezone.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class UserLiteDataModel(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val type: Int,
    val avatar: Avatar,
    val locations: List<Long>,
    val positionIds: List<Long>,
    val timezone: UserTimeZoneDataModel
)
