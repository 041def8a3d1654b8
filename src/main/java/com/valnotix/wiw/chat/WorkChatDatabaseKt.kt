/*
 * Helpers over stored chat entities: flattening a conversation's JSON attributes into a map,
 * joining a participant's names, and wrapping a ChatParticipant in its view model.
 */
@file:JvmName("WorkChatDatabaseKt")

package com.valnotix.wiw.chat

import com.valnotix.wiw.chat.participant.ParticipantVM
import org.json.JSONException
import timber.log.Timber

fun ConversationEntity.attributesMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    try {
        attributes?.let { json ->
            json.keys()?.let { attrKeys ->
                attrKeys.forEach {
                    map[it] = json.getString(it)
                }
            }
        }
    } catch (e: JSONException) {
        // A failed read is logged, and the entries already read are still returned.
        Timber.e(e)
    }
    return map
}

fun ParticipantEntity?.getFullName(): String {
    this ?: return ""
    return "$firstName $lastName"
}

fun ChatParticipant.toParticipantVM() = ParticipantVM(this)
