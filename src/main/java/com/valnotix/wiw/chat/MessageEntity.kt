/*
 * Stores one chat message as a Room row in the messages table, indexed by conversationID for
 * per-conversation queries and deletes. Reactions live inside the attributes JSON under
 * "reactions" as objects holding a unicode string and a userIds array of longs.
 * updateAndFetchReactionsArray builds a toggled copy of that array without changing attributes.
 * getReactions decodes the same array into MessageReaction values, which hasUserLeftReaction
 * searches.
 */
package com.valnotix.wiw.chat

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.valnotix.wiw.chat.message.MessageReaction
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject

@Entity(
    tableName = "messages",
    indices = [Index(value = ["conversationID"])]
)
data class MessageEntity(
    @PrimaryKey(autoGenerate = false) @NonNull val id: String,
    val conversationID: String,
    val participantID: String?,
    val author: String?,
    val subject: String?,
    var body: String,
    val dateCreated: DateTime,
    val dateUpdated: DateTime,
    val lastUpdatedBy: String?,
    val messageIndex: Long,
    val attributes: JSONObject?,
) {
    /**
     * Toggles userId's reaction for emoji and returns the rebuilt array plus whether the user was
     * added. Example: with [{unicode:"👍",userIds:[5]}], calling with 👍 and 5 removes 5 and drops
     * the emptied entry, giving ([], false). Calling with 👍 and 7 gives userIds [5,7] and true.
     */
    fun updateAndFetchReactionsArray(emoji: String, userId: Long): Pair<JSONArray, Boolean> {
        val reactions = if (attributes != null && attributes.has("reactions")) {
            attributes.getJSONArray("reactions")
        } else {
            JSONArray()
        }

        val newArr = JSONArray()
        var exists = false
        var isAdded = true

        // Iterate through all reactions
        for (i in 0 until reactions.length()) {
            val r = reactions.getJSONObject(i)
            val unicode = r.getString("unicode")

            if (unicode == emoji) {
                exists = true
                // Reaction exist, copy r entry and replace the userIds array with the processed one.
                val userIds = JSONArray(r.getJSONArray("userIds").toString())

                var found = false
                var index = 0

                for (i2 in 0 until userIds.length()) {
                    if (userIds.getLong(i2) == userId) {
                        found = true
                        index = i2
                        break
                    }
                }

                if (found) {
                    userIds.remove(index)
                    isAdded = false
                } else {
                    userIds.put(userId)
                }

                // An emoji whose last user was just removed disappears from the result instead of
                // staying with an empty userIds list.
                if (userIds.length() > 0) {
                    val newReaction = JSONObject(r.toString())
                    newReaction.put("userIds", userIds)
                    newArr.put(newReaction)
                }
            } else {
                // Entries for other emojis are copied through a string round-trip, so newArr
                // shares no objects with attributes.
                newArr.put(JSONObject(r.toString()))
            }
        }

        // Add a new entry
        if (!exists) {
            // Reached only when no entry matched emoji, so isAdded is still true here.
            val newReaction = JSONObject()
            newReaction.put("unicode", emoji)
            val userIds = JSONArray()
            userIds.put(userId)
            newReaction.put("userIds", userIds)
            newArr.put(newReaction)
        }

        return Pair(newArr, isAdded)
    }

    fun getReactions(): List<MessageReaction> {
        if (attributes != null && attributes.has("reactions")) {
            val reactions = attributes.getJSONArray("reactions")
            // Decoding throws if an entry does not fit MessageReaction's serialized form.
            return Json.decodeFromString(ListSerializer(MessageReaction.serializer()), reactions.toString())
        }
        return emptyList()
    }

    fun hasUserLeftReaction(emojiUnicode: String, currentUserId: Long): Boolean {
        return getReactions().any {
            it.unicode == emojiUnicode && it.userIds.contains(currentUserId)
        }
    }
}
