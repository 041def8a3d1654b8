// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.state.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig

class StreamStatePluginFactory(private val config: StatePluginConfig, private val appContext: Context) : PluginFactory
