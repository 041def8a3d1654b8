// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.ui.attachments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.ui.attachments.content.MediaAttachmentContent
import io.getstream.chat.android.compose.ui.attachments.content.MediaAttachmentPreviewContent
import io.getstream.chat.android.compose.ui.attachments.factory.UnsupportedAttachmentFactory
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message

/** The message whose attachments are shown. */
data class AttachmentState(val message: Message)

open class AttachmentFactory(
    val canHandle: (attachments: List<Attachment>) -> Boolean,
    val previewContent: (@Composable (modifier: Modifier, attachments: List<Attachment>, onAttachmentRemoved: (Attachment) -> Unit) -> Unit)? = null,
    val content: @Composable (modifier: Modifier, state: AttachmentState) -> Unit,
    val type: Type = Type.Custom,
) {
    sealed interface Type {
        enum class BuiltIn : Type { MEDIA, FILE, LINK, UNSUPPORTED }

        object Custom : Type
    }
}

object StreamAttachmentFactories {
    /**
     * Only a media factory and the unsupported fallback are returned, unlike Stream Chat, whose
     * defaults also cover files, links and other kinds.
     */
    fun defaultFactories(): List<AttachmentFactory> = listOf(
        AttachmentFactory(
            canHandle = { attachments -> attachments.any { it.type == "image" || it.type == "video" } },
            previewContent = { modifier, attachments, onAttachmentRemoved ->
                MediaAttachmentPreviewContent(attachments, onAttachmentRemoved, modifier)
            },
            content = { modifier, state -> MediaAttachmentContent(state, modifier) },
            type = AttachmentFactory.Type.BuiltIn.MEDIA,
        ),
        UnsupportedAttachmentFactory,
    )
}
