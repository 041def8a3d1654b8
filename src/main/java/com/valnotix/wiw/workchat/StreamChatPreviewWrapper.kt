/*
 * Provides the Stream chat theme and a usable Context to composables, plus fixed sample data for
 * previews. In inspection mode, StreamChatPreviewWrapper builds and connects a mock ChatClient
 * only if none is initialized yet. At runtime it prefers the fragment's context and keeps the
 * composition's context when requireContext throws, as it does for a detached fragment.
 */
package com.valnotix.wiw.workchat

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.fragment.app.Fragment
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory

/**
 * Composable wrapper that wraps the given [content] in the Stream theme. In previews a mock chat
 * client is set up; otherwise the fragment's context is handed to [content] when available.
 */
@Composable
internal fun StreamChatPreviewWrapper(
    fragment: Fragment? = null,
    content: @Composable (context: android.content.Context) -> Unit
) {
    var localContext = androidx.compose.ui.platform.LocalContext.current
    val isPreview = LocalInspectionMode.current

    if (isPreview && !ChatClient.isInitialized) {
        setupPreview(localContext)
    }

    if (!isPreview && fragment != null) {
        localContext = try {
            fragment.requireContext()
        } catch (e: Exception) {
            localContext
        }
    }

    ChatTheme {
        content(localContext)
    }
}

/**
 * Builds a client with the state plugin and full logging, then enqueues connecting the mock user
 * without waiting for the result.
 */
private fun setupPreview(localContext: android.content.Context) {
    val statePluginFactory = StreamStatePluginFactory(
        config = StatePluginConfig(),
        appContext = localContext
    )
    ChatClient.Builder("mock-key", localContext)
        .withPlugins(statePluginFactory)
        .logLevel(io.getstream.chat.android.client.logger.ChatLogLevel.ALL)
        .build()
        .connectUser(getMockUser(), "mock-token")
        .enqueue()
}

internal fun getMockUser(): User = User(id = "mock-preview-id", name = "Preview User", image = "https://bit.ly/2TIt8NR")

internal fun getMockChannel(): Channel = Channel(name = "Stream WorkChat", image = "https://bit.ly/2TIt8NR")
/**
 * Ids and names follow the index, so count 3 gives user_0 to user_2, and count 0 gives an empty
 * list.
 */
internal fun previewStreamUsers(count: Int = 5): List<User> = List(count) { index ->
    User(id = "user_$index", name = "User $index")
}
