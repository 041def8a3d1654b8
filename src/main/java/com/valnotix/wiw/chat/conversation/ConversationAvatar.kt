/*
 * A conversation avatar is either a drawable resource with an optional tint colour or an image at
 * a URL.
 */
package com.valnotix.wiw.chat.conversation

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

sealed class ConversationAvatar {
    data class DrawableAvatar(
        @DrawableRes val id: Int,
        @ColorInt val tint: Int? = null
    ) : ConversationAvatar()

    data class UrlAvatar(
        val url: String
    ): ConversationAvatar()
}
