// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.ui.attachments.factory

import androidx.compose.material3.Text
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory

/** Names each attachment no other factory shows. */
object UnsupportedAttachmentFactory : AttachmentFactory(
    canHandle = { true },
    content = { modifier, state ->
        state.message.attachments.forEach { Text(it.name ?: it.type ?: "attachment", modifier) }
    },
    type = AttachmentFactory.Type.BuiltIn.UNSUPPORTED,
)
