/*
 * Nullable view-model copy of the core user metadata, converted field by field in both directions.
 */
package com.valnotix.wiw.data.meta

import com.cynovio.core.model.UserMetaData

data class UserMetaDataVM(
    val feedbackLastDisplayedDate: String?,
    val feedbackLastPromptType: String?,
    val workChatWelcomeShown: Boolean?,
    val tagsHeadsUpPrompt: Boolean?
) {
    constructor(dataModel: UserMetaData) : this(
        feedbackLastDisplayedDate = dataModel.feedbackLastDisplayedDate,
        feedbackLastPromptType = dataModel.feedbackLastPromptType,
        workChatWelcomeShown = dataModel.workChatWelcomeShown,
        tagsHeadsUpPrompt = dataModel.tagHeadsUpShown
    )

    fun toUserMetaDataModel(): UserMetaData {
        // Arguments are passed by position, so their order must match the UserMetaData
        // constructor.
        return UserMetaData(
            feedbackLastDisplayedDate,
            feedbackLastPromptType,
            workChatWelcomeShown,
            tagsHeadsUpPrompt
        )
    }
}
