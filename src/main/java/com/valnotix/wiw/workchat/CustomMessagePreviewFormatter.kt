/*
 * Wraps an existing preview formatter for one channel and changes only message previews; titles
 * and draft previews pass straight through to base. In a channel with more than two members, a
 * preview of another user's message is prefixed with the sender's name in bold and a colon.
 * Otherwise the base preview is returned unchanged.
 */
package com.valnotix.wiw.workchat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import io.getstream.chat.android.compose.ui.util.MessagePreviewFormatter
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.DraftMessage
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

class CustomMessagePreviewFormatter(
    private val base: MessagePreviewFormatter,
    private val channel: Channel,
) : MessagePreviewFormatter {

    override fun formatMessageTitle(message: Message): AnnotatedString =
        base.formatMessageTitle(message)

    override fun formatMessagePreview(message: Message, currentUser: User?): AnnotatedString {
        val baseFormattedText = base.formatMessagePreview(message, currentUser)
        // A null currentUser makes the id check true, so the prefix is added. With memberCount 3
        // and a sender named Ann, the preview "hi" becomes a bold "Ann: " followed by "hi".
        return if (channel.memberCount > 2 && message.user.id != currentUser?.id) {
            buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("${message.user.name}: ")
                }
                append(baseFormattedText)
            }
        } else {
            baseFormattedText
        }
    }

    override fun formatDraftMessagePreview(draftMessage: DraftMessage): AnnotatedString =
        base.formatDraftMessagePreview(draftMessage)
}
