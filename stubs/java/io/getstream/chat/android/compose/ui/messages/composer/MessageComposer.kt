// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.ui.messages.composer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.ui.attachments.content.MediaAttachmentPreviewContent
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState

/** A text field between the leading content and a send button, above the attachments to send. */
@Composable
fun MessageComposer(
    viewModel: MessageComposerViewModel,
    modifier: Modifier = Modifier,
    onCancelAction: () -> Unit = {},
    leadingContent: @Composable RowScope.(MessageComposerState) -> Unit = {},
    label: @Composable (MessageComposerState) -> Unit = {},
) {
    val state by viewModel.messageComposerState.collectAsState()
    Column(modifier) {
        if (state.attachments.isNotEmpty()) {
            MediaAttachmentPreviewContent(state.attachments, viewModel::removeSelectedAttachment)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            leadingContent(state)
            TextField(
                value = state.inputValue,
                onValueChange = viewModel::setMessageInput,
                placeholder = { label(state) },
                modifier = Modifier.weight(1f),
            )
            // The send button is always enabled here, even with empty input, unlike Stream Chat's
            // composer, which allows sending only when there is text or an attachment.
            TextButton(onClick = viewModel::sendMessage) { Text("Send") }
        }
    }
}
