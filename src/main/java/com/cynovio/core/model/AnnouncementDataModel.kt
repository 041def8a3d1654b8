package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * Data model for announcements.
 */
@Serializable
data class AnnouncementDataModel(
    val id: Long,
    val title: String,
    val message: String,
    @Serializable(with = AnnouncementScope.AnnouncementScopeSerializer::class)
    val scope: AnnouncementScope,
    val showClose: Boolean,
    val showUpdateNow: Boolean,
    val showUseWebsite: Boolean,
)
