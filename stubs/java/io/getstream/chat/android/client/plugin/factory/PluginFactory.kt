// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.client.plugin.factory

/** State and offline plugins: everything is held in memory here, so they add nothing. */
interface PluginFactory
