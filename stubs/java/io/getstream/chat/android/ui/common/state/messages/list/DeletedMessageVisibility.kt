// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.ui.common.state.messages.list

enum class DeletedMessageVisibility { ALWAYS_VISIBLE, VISIBLE_FOR_CURRENT_USER, ALWAYS_HIDDEN }
