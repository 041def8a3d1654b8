// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.ui.common.state.messages.composer

import io.getstream.chat.android.models.Attachment

data class MessageComposerState(val inputValue: String = "", val attachments: List<Attachment> = emptyList())
