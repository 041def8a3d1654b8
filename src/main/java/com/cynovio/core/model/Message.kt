/*
 * Holds a message tied to a request and a swap, decodable with kotlinx.serialization and passable
 * between Android components as a Parcelable. A payload missing requestId or swapId fails to
 * decode, since neither has a default. Other absent fields take their defaults, and createdAt is
 * set to the moment of decoding. The Builder and the secondary constructor create a locally
 * written message, and both enums travel as plain integers through their nested Serializer
 * objects.
 */
package com.cynovio.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cynovio.core.util.serializers.DateTimeSerializer
import com.cynovio.core.util.serializers.EnumAsIntSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * This class serves as the network model for messages.
 */
@Serializable
@Parcelize
data class Message(
    @SerialName("account_id")
    val accountId: Int? = null,

    @SerialName("user_id")
    val userId: Long? = null,

    @SerialName("request_id")
    val requestId: Long,

    val id: Long? = null,

    @SerialName("swap_id")
    val swapId: Long,

    val title: String = "",

    val content: String = "",

    val type: MessageType = MessageType.TYPE_BASIC,

    @SerialName("created_at")
    @Serializable(DateTimeSerializer::class)
    val createdAt: DateTime = DateTime.now(),

    @SerialName("updated_at")
    @Serializable(DateTimeSerializer::class)
    val updatedAt: DateTime? = null,

    val actor: ActorType = ActorType.TYPE_USER
) : Parcelable {

    companion object {
        /**
         * Content is required, but title and both ids are optional, so new Builder("hi").build()
         * yields an empty title, requestId 0 and swapId 0.
         */
        class Builder(private val content: String) {
            private var title = ""
            private var swapId: Long = 0
            private var requestId: Long = 0

            fun setTitle(title: String) = apply { this.title = title }
            fun setSwapId(swapId: Long) = apply { this.swapId = swapId }
            fun setRequestId(requestId: Long) = apply { this.requestId = requestId }

            /**
             * Passing aTitle by name routes this call to the secondary constructor below.
             */
            fun build(): Message = Message(aTitle = title, content = content, requestId = requestId, swapId = swapId)
        }
    }

    /**
     * Leaves id, accountId and updatedAt null and type TYPE_BASIC, stamps createdAt with the
     * current time and marks a user as the actor.
     */
    constructor(aTitle: String, content: String, requestId: Long, swapId: Long) : this(
        title = aTitle,
        content = content,
        userId = null,
        createdAt = DateTime.now(),
        requestId = requestId,
        swapId = swapId,
        actor = ActorType.TYPE_USER)

    @Serializable(MessageType.Serializer::class)
    enum class MessageType(private val value: Int) {
        // The Gson names map these constants to the strings "0" to "5"; kotlinx.serialization uses
        // Serializer instead.
        @SerializedName("0")
        TYPE_BASIC(0),

        @SerializedName("1")
        TYPE_ERROR(1),

        @SerializedName("2")
        TYPE_SUCCESS(2),

        @SerializedName("3")
        TYPE_ALERT(3),

        @SerializedName("4")
        TYPE_SYSTEM(4),

        @SerializedName("5")
        TYPE_EDITED(5);

        // Decoding an integer with no matching constant, such as 7, throws from first(), whereas
        // fromValue(7) returns null.
        object Serializer : EnumAsIntSerializer<MessageType>(
            serialName = "MessageType",
            serialize = { it.value },
            deserialize = { i -> entries.first { it.value == i } })

        companion object {
            /**
             * Get the corresponding [MessageType] from the [value]
             *
             * @param value the value from which we want the corresponding type
             * @return the type corresponding to the given value
             */
            fun fromValue(value: Int): MessageType? = values().firstOrNull { it.value == value }
        }
    }

    @Serializable(ActorType.Serializer::class)
    enum class ActorType(private val value: Int) {
        TYPE_USER(0),
        TYPE_AUTOMATIC(1),
        TYPE_SHIFT_MODIFICATION(2),
        TYPE_ALL_RECIPIENTS(3);

        /**
         * Follows the same rule as MessageType: 2 decodes to TYPE_SHIFT_MODIFICATION, and an
         * unknown integer throws.
         */
        object Serializer : EnumAsIntSerializer<ActorType>(
            serialName = "AlertType",
            serialize = { it.value },
            deserialize = { i -> entries.first { it.value == i } }
        )

        companion object {
            fun fromValue(value: Int): ActorType? = values().firstOrNull { it.value == value }
        }
    }
}
