// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.client.channel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.seenBy
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.querysort.QuerySorter
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.update

class ChannelClient internal constructor(val cid: String, private val client: ChatClient) {
    fun addMembers(memberIds: List<String>): Call<Channel> = change { channel ->
        channel.copy(members = channel.members + memberIds.filter { id -> channel.members.none { it.user.id == id } }
            .distinct().map { Member(client.userOf(it)) })
    }

    fun removeMembers(memberIds: List<String>): Call<Channel> = change { channel ->
        channel.copy(members = channel.members.filter { it.user.id !in memberIds })
    }

    fun update(extraData: Map<String, Any> = emptyMap()): Call<Channel> = change { channel ->
        channel.copy(name = extraData["name"]?.toString() ?: channel.name, extraData = channel.extraData + (extraData - "name"))
    }

    fun queryMembers(offset: Int, limit: Int, filter: FilterObject, sort: QuerySorter<Member>): Call<List<Member>> =
        client.connected {
            val channel = ChatClient.channels.value[cid] ?: return@connected Result.Failure(Error.GenericError("Channel $cid not found"))
            Result.Success(
                channel.members
                    .filter { filter.matches(mapOf("id" to it.user.id, "name" to it.user.name) + it.user.extraData) }
                    .sortedWith(sort.comparator)
                    .drop(offset).take(limit),
            )
        }

    /** Adds the message, by the connected user, to the end of the channel. */
    fun sendMessage(message: Message): Call<Message> = client.connected { me ->
        val now = Date()
        val sent = message.copy(id = message.id.ifBlank { UUID.randomUUID().toString() }, cid = cid, user = me, createdAt = now)
        when (val result = change { it.copy(messages = it.messages + sent, lastMessageAt = now) }.execute()) {
            is Result.Success -> Result.Success(sent)
            is Result.Failure -> result
        }
    }

    /**
     * Changes go straight into the in-process channel map and no event reaches other clients,
     * unlike Stream Chat, whose server sends channel and message events to watchers.
     */
    private fun change(transform: (Channel) -> Channel): Call<Channel> = client.connected { me ->
        val channel = ChatClient.channels.value[cid] ?: return@connected Result.Failure(Error.GenericError("Channel $cid not found"))
        if (channel.members.none { it.user.id == me.id } && channel.createdBy.id != me.id) {
            return@connected Result.Failure(Error.GenericError("User ${me.id} is not a member of $cid"))
        }
        val changed = transform(channel)
        ChatClient.channels.update { it + (cid to changed) }
        Result.Success(changed.seenBy(me))
    }
}
