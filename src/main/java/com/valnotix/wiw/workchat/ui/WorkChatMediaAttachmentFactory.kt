/*
 * Gives Stream's Compose chat UI a factory for image and video attachments, registered as the
 * built-in MEDIA type. It claims an attachment list when at least one item is an image or video
 * with no title link, so link previews fall to other factories. Composer previews use the stock
 * preview composable. In messages, the stock media content gets 6dp padding on the start, top and
 * end.
 */
package com.valnotix.wiw.workchat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.client.utils.attachment.isImage
import io.getstream.chat.android.client.utils.attachment.isVideo
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.content.MediaAttachmentContent
import io.getstream.chat.android.compose.ui.attachments.content.MediaAttachmentPreviewContent
import io.getstream.chat.android.models.Attachment

/**
 * Because canHandle uses any, a list that mixes one plain image with other attachment kinds is
 * still claimed here. The bottom padding is 6dp only for blank text, so a photo captioned "hi"
 * gets 0dp below it.
 */
class WorkChatMediaAttachmentFactory : AttachmentFactory(
    // Handles images and videos that are not link previews
    canHandle = { attachments: List<Attachment> ->
        attachments.isNotEmpty() && attachments.any {
            ((it.isImage() || it.isVideo()) && it.titleLink.isNullOrEmpty())
        }
    },
    previewContent = { modifier, attachments, onAttachmentRemoved ->
        MediaAttachmentPreviewContent(
            attachments,
            onAttachmentRemoved,
            modifier
        )
    },
    content = { modifier, state ->
        // Bottom padding only when no message text follows the media
        MediaAttachmentContent(
            state,
            modifier.padding(
                start = 6.dp,
                top = 6.dp,
                end = 6.dp,
                bottom = if (state.message.text.isBlank()) 6.dp else 0.dp
            )
        )
    },
    type = AttachmentFactory.Type.BuiltIn.MEDIA,
)
