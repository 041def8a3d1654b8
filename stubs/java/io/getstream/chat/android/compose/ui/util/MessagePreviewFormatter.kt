// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.ui.util

import androidx.compose.ui.text.AnnotatedString
import io.getstream.chat.android.models.DraftMessage
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

interface MessagePreviewFormatter {
    fun formatMessageTitle(message: Message): AnnotatedString

    fun formatMessagePreview(message: Message, currentUser: User?): AnnotatedString

    fun formatDraftMessagePreview(draftMessage: DraftMessage): AnnotatedString
}
