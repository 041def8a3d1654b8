// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.models

import java.util.Date

data class User(
    val id: String = "",
    val role: String = "",
    val name: String = "",
    val image: String = "",
    val extraData: Map<String, Any> = emptyMap(),
    /** Messages by others, in this user's channels, newer than what the user has read there. */
    val totalUnreadCount: Int = 0,
) : ComparableFieldProvider {
    override fun getComparableField(fieldName: String): Comparable<*>? = when (fieldName) {
        "id" -> id
        "name" -> name
        "role" -> role
        else -> extraData[fieldName] as? Comparable<*>
    }
}

data class Member(val user: User) : ComparableFieldProvider {
    override fun getComparableField(fieldName: String): Comparable<*>? = user.getComparableField(fieldName)
}

/** What sorting by a field name reads. */
interface ComparableFieldProvider {
    fun getComparableField(fieldName: String): Comparable<*>?
}

data class Attachment(
    val type: String? = null,
    val imageUrl: String? = null,
    val assetUrl: String? = null,
    val titleLink: String? = null,
    val name: String? = null,
)

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val attachments: List<Attachment> = emptyList(),
    val createdAt: Date? = null,
)

data class DraftMessage(val id: String = "", val cid: String = "", val text: String = "")

data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val image: String = "",
    val members: List<Member> = emptyList(),
    val messages: List<Message> = emptyList(),
    val lastMessageAt: Date? = null,
    val createdBy: User = User(),
    val ownCapabilities: Set<String> = emptySet(),
    val extraData: Map<String, Any> = emptyMap(),
) : ComparableFieldProvider {
    val cid: String get() = "$type:$id"

    /**
     * This stub counts the loaded members list, while Stream Chat's Channel carries memberCount as
     * its own field from the server, which can exceed the members held.
     */
    val memberCount: Int get() = members.size

    /**
     * Here only cid, name and last_message_at come from the channel's own fields, and any other
     * name is looked up in extraData, so a sort by member_count usually gives null; Stream Chat's
     * Channel answers such names from its own fields.
     */
    override fun getComparableField(fieldName: String): Comparable<*>? = when (fieldName) {
        "cid" -> cid
        "name" -> name
        "last_message_at" -> lastMessageAt
        else -> extraData[fieldName] as? Comparable<*>
    }
}

/** A query filter, evaluated here in memory against an object's fields. */
sealed class FilterObject {
    abstract fun matches(fields: Map<String, Any?>): Boolean
}

private class FieldFilter(val field: String, val test: (Any?) -> Boolean) : FilterObject() {
    override fun matches(fields: Map<String, Any?>) = test(fields[field])
}

private class CombinedFilter(val all: Boolean, val filters: List<FilterObject>) : FilterObject() {
    override fun matches(fields: Map<String, Any?>) =
        if (all) filters.all { it.matches(fields) } else filters.any { it.matches(fields) }
}

object Filters {
    fun neutral(): FilterObject = CombinedFilter(true, emptyList())

    fun eq(fieldName: String, value: Any): FilterObject = FieldFilter(fieldName) { it == value }

    fun `in`(fieldName: String, values: List<Any>): FilterObject = FieldFilter(fieldName) { field ->
        if (field is Collection<*>) field.any { it in values } else field in values
    }

    fun contains(fieldName: String, value: Any): FilterObject = FieldFilter(fieldName) { field ->
        field is Collection<*> && value in field
    }

    fun autocomplete(fieldName: String, value: String): FilterObject = FieldFilter(fieldName) { field ->
        field is String && field.split(" ").any { it.startsWith(value, ignoreCase = true) }
    }

    fun and(vararg filters: FilterObject): FilterObject = CombinedFilter(true, filters.toList())

    fun or(vararg filters: FilterObject): FilterObject = CombinedFilter(false, filters.toList())
}
