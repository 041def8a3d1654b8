/*
 * Holds four identifier strings and turns them into a flat org.json object whose keys match the
 * property names.
 */
package com.valnotix.wiw.chat

import org.json.JSONObject

data class MercuryMetadata(
    val accountId: String,
    val userId: String,
    val personId: String,
    val origin: String
) {
    fun getJsonObject(): JSONObject {
        return JSONObject().apply {
                put("accountId", accountId)
                put("userId", userId)
                put("personId", personId)
                put("origin", origin)
            }
    }
}
