// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.ui.messages.attachments.factory

import io.getstream.chat.android.ui.common.permissions.SystemAttachmentsPickerConfig

/** A tab of the attachments picker: here only which kinds of media the system picker offers. */
data class AttachmentsPickerTabFactory(val config: SystemAttachmentsPickerConfig)

object AttachmentsPickerTabFactories {
    fun systemAttachmentsPickerTabFactories(config: SystemAttachmentsPickerConfig): List<AttachmentsPickerTabFactory> =
        listOf(AttachmentsPickerTabFactory(config))
}
