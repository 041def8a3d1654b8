// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.client

import android.content.Context
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import java.util.Base64
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * A client of the in-memory chat service of this process: users, channels, members and messages
 * are kept here instead of on Stream's servers, and every call completes at once on the caller's
 * thread.
 */
class ChatClient private constructor(val apiKey: String, val appContext: Context, val logLevel: ChatLogLevel) {
    class Builder(private val apiKey: String, private val appContext: Context) {
        private var logLevel = ChatLogLevel.NOTHING

        /**
         * The plugin factories are ignored in this stub, unlike Stream Chat, whose builder
         * registers them to add state and offline support.
         */
        fun withPlugins(vararg pluginFactories: PluginFactory): Builder = this

        fun logLevel(level: ChatLogLevel): Builder = apply { logLevel = level }

        fun build(): ChatClient = ChatClient(apiKey, appContext, logLevel).also { instance = it }
    }

    companion object {
        private var instance: ChatClient? = null

        val isInitialized: Boolean get() = instance != null

        fun instance(): ChatClient =
            instance ?: throw IllegalStateException("ChatClient.Builder::build() must be called before obtaining ChatClient instance")

        /** The service's channels by cid, as stored (without per-user capabilities). */
        internal val channels = MutableStateFlow<Map<String, Channel>>(emptyMap())
        internal val users = ConcurrentHashMap<String, User>()

        /** When each user last read each channel, keyed "userId|cid". */
        internal val readAt = ConcurrentHashMap<String, Date>()
    }

    internal val currentUser = MutableStateFlow<User?>(null)

    fun getCurrentUser(): User? = currentUser.value?.let { me -> me.copy(totalUnreadCount = unreadCountOf(me.id)) }

    internal fun markRead(userId: String, channel: Channel) {
        readAt["$userId|${channel.cid}"] = channel.lastMessageAt ?: return
    }

    private fun unreadCountOf(userId: String): Int = channels.value.values
        .filter { channel -> channel.members.any { it.user.id == userId } }
        .sumOf { channel ->
            val read = readAt["$userId|${channel.cid}"]
            channel.messages.count { it.user.id != userId && (read == null || it.createdAt?.after(read) == true) }
        }

    /** Connects as the user; a JWT token must name the same user_id. */
    fun connectUser(user: User, token: String): Call<User> = LocalCall {
        // Only the token's user_id claim is read and its signature is never checked, unlike Stream
        // Chat, whose servers validate the token when the user connects.
        val tokenUser = runCatching {
            JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).optString("user_id")
        }.getOrNull()
        when {
            token.isBlank() -> Result.Failure(Error.GenericError("The token is empty"))
            tokenUser != null && tokenUser != user.id -> Result.Failure(Error.GenericError("The token is for another user"))
            else -> {
                users[user.id] = user
                currentUser.value = user
                Result.Success(user)
            }
        }
    }

    /**
     * flushPersistence is ignored in this stub, since nothing is stored offline here.
     */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = LocalCall {
        currentUser.value = null
        Result.Success(Unit)
    }

    fun queryChannels(request: QueryChannelsRequest): Call<List<Channel>> = connected { me ->
        Result.Success(
            channels.value.values
                .filter { request.filter.matches(fieldsOf(it)) }
                .sortedWith(request.querySort.comparator)
                .drop(request.offset).take(request.limit)
                .map { it.seenBy(me) },
        )
    }

    fun queryUsers(query: QueryUsersRequest): Call<List<User>> = connected {
        Result.Success(
            users.values
                .filter { query.filter.matches(mapOf("id" to it.id, "name" to it.name, "role" to it.role) + it.extraData) }
                .sortedWith(query.querySort.comparator)
                .drop(query.offset).take(query.limit),
        )
    }

    /** A channel with a blank id is a distinct channel of its members: creating it again answers the same one. */
    fun createChannel(channelType: String, channelId: String, memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> =
        connected { me ->
            val id = channelId.ifBlank { "!members-" + memberIds.sorted().joinToString(",").hashCode().toUInt().toString(16) }
            val cid = "$channelType:$id"
            channels.value[cid]?.let { existing ->
                return@connected if (channelId.isBlank()) Result.Success(existing.seenBy(me))
                else Result.Failure(Error.GenericError("Channel $cid already exists"))
            }
            val channel = Channel(
                id = id,
                type = channelType,
                name = extraData["name"]?.toString().orEmpty(),
                members = memberIds.distinct().map { Member(userOf(it)) },
                createdBy = me,
                extraData = extraData - "name",
            )
            channels.update { it + (cid to channel) }
            Result.Success(channel.seenBy(me))
        }

    fun channel(cid: String): ChannelClient = ChannelClient(cid, this)

    internal fun <T : Any> connected(block: (User) -> Result<T>): Call<T> = LocalCall {
        currentUser.value?.let(block) ?: Result.Failure(Error.GenericError("User is not connected"))
    }

    internal fun userOf(id: String): User = users.getOrPut(id) { User(id = id) }

    private fun fieldsOf(channel: Channel): Map<String, Any?> =
        mapOf("cid" to channel.cid, "id" to channel.id, "type" to channel.type, "name" to channel.name,
            "members" to channel.members.map { it.user.id }) + channel.extraData
}

/** The channel as one user sees it: its creator may update it and its members. */
internal fun Channel.seenBy(user: User): Channel = copy(
    ownCapabilities = when {
        createdBy.id == user.id -> setOf("send-message", "leave-channel", "update-channel", "update-channel-members")
        members.any { it.user.id == user.id } -> setOf("send-message", "leave-channel")
        else -> emptySet()
    },
)

/** A call whose work is done in memory when it is run. */
internal class LocalCall<T : Any>(private val work: () -> Result<T>) : Call<T> {
    override fun execute(): Result<T> = work()

    // The work runs and the callback is called at once on the caller's thread, unlike Stream Chat,
    // whose enqueue runs the call in the background.
    override fun enqueue(callback: Call.Callback<T>) = callback.onResult(work())

    override fun enqueue() {
        work()
    }

    override suspend fun await(): Result<T> = work()

    // Cancelling does nothing in this stub, since each call has finished before it could be
    // cancelled.
    override fun cancel() {}
}
