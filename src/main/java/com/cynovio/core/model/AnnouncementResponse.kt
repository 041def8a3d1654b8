/*
 * Serializable wrapper that holds a list of announcements under the data key.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementResponse(
    val data: List<AnnouncementDataModel>
)
