// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.ui.messages.attachments

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerTabFactory
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.permissions.VisualMediaType

/** Which picker a tab opens. */
enum class AttachmentsPickerMode { Images }

/** Opens the system photo picker; the media picked come back as image attachments. */
@Composable
fun AttachmentsPicker(
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    onAttachmentsSelected: (List<Attachment>) -> Unit,
    onTabClick: (Int, AttachmentsPickerMode) -> Unit = { _, _ -> },
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    tabFactories: List<AttachmentsPickerTabFactory> = emptyList(),
) {
    // Only the first tab's config is read, and only the system photo picker is offered, unlike
    // Stream Chat's picker, which also has file and camera options.
    val config = tabFactories.firstOrNull()?.config
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris: List<Uri> ->
        if (uris.isEmpty()) onDismiss()
        else onAttachmentsSelected(uris.map { Attachment(type = "image", imageUrl = it.toString(), name = it.lastPathSegment) })
    }
    Surface(modifier) {
        Row {
            if (config == null || config.visualMediaAllowed) {
                TextButton(onClick = {
                    onTabClick(0, AttachmentsPickerMode.Images)
                    val type = when (config?.visualMediaType) {
                        VisualMediaType.IMAGE -> ActivityResultContracts.PickVisualMedia.ImageOnly
                        VisualMediaType.VIDEO -> ActivityResultContracts.PickVisualMedia.VideoOnly
                        else -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
                    }
                    launcher.launch(PickVisualMediaRequest(type))
                }) { Text("Photos") }
            }
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    }
}
