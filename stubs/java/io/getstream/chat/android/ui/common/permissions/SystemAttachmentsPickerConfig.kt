// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.ui.common.permissions

enum class VisualMediaType { IMAGE, VIDEO, IMAGE_AND_VIDEO }

data class SystemAttachmentsPickerConfig(
    val visualMediaAllowed: Boolean = true,
    val visualMediaAllowMultiple: Boolean = false,
    val visualMediaType: VisualMediaType = VisualMediaType.IMAGE_AND_VIDEO,
    val filesAllowed: Boolean = true,
    val captureImageAllowed: Boolean = true,
    val captureVideoAllowed: Boolean = true,
)
