// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.state.plugin.config

data class StatePluginConfig(val backgroundSyncEnabled: Boolean = true, val userPresence: Boolean = true)
