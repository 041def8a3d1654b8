// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.ui.channels.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.models.Channel

/** Each channel's name over its last message. */
@Composable
fun ChannelList(
    modifier: Modifier = Modifier,
    viewModel: ChannelListViewModel,
    onChannelClick: (Channel) -> Unit = {},
    loadingContent: @Composable () -> Unit = {},
) {
    val channels by viewModel.channels.collectAsState()
    val theme = ChatTheme.values
    val list = channels ?: return loadingContent()
    LazyColumn(modifier) {
        // Unlike Stream's ChannelList, each row here shows no avatar, unread count or timestamp.
        items(list, key = { it.cid }) { channel ->
            Column(Modifier.fillMaxWidth().clickable { onChannelClick(channel) }.padding(12.dp)) {
                // Null is passed as the current user, where Stream's list passes the signed-in
                // user.
                Text(ChatTheme.channelNameFormatter.formatChannelName(channel, null), style = theme.typography.bodyBold)
                channel.messages.lastOrNull()?.let { Text(it.text, style = theme.typography.footnote) }
            }
        }
    }
}
