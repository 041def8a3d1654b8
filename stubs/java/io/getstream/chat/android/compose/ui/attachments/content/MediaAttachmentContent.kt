// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.ui.attachments.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.ui.attachments.AttachmentState
import io.getstream.chat.android.models.Attachment

/** Lists the message's media by name or address (no image is loaded). */
@Composable
fun MediaAttachmentContent(state: AttachmentState, modifier: Modifier = Modifier) {
    Column(modifier) {
        state.message.attachments.forEach { Text(it.name ?: it.imageUrl ?: it.assetUrl.orEmpty()) }
    }
}

/** Lists the attachments about to be sent, each with a button that removes it. */
@Composable
fun MediaAttachmentPreviewContent(
    attachments: List<Attachment>,
    onAttachmentRemoved: (Attachment) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        attachments.forEach { attachment ->
            Row {
                Text(attachment.name ?: attachment.imageUrl.orEmpty())
                TextButton(onClick = { onAttachmentRemoved(attachment) }) { Text("×") }
            }
        }
    }
}
