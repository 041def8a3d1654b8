/*
 * Mutable, nullable user metadata fields, each defaulting to null when unset.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * Uses MetaDataDM.UserMetaDataSerializer instead of the generated serializer.
 */
@Serializable(with = MetaDataDM.UserMetaDataSerializer::class)
data class UserMetaData(
    var feedbackLastDisplayedDate: String? = null,
    var feedbackLastPromptType: String? = null,
    var workChatWelcomeShown: Boolean? = null,
    var tagHeadsUpShown: Boolean? = null
)
