/*
 * Models a serializable conversation response in which the JSON "channel" object maps to
 * Parameters; each read of attributesJson parses the attributes text anew.
 */
package com.cynovio.core.model.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.json.JSONException
import org.json.JSONObject

@Serializable
data class ConversationResponse(
    @SerialName("channel")
    val parameters: Parameters? = null
) {
    companion object {
        const val CHANNEL_TYPE_PRIVATE = "private"
    }

    @Serializable
    data class Parameters(
        val sid: String? = null,
        val attributes: String,
        val type: String
    ){
        // Accessor for the attributes to be a JSONObject
        val attributesJson: JSONObject
            get() = try {
                JSONObject(attributes)
            } catch (exception: JSONException) {
                // Malformed attributes text gives an empty object instead of throwing, so callers
                // need not handle JSONException.
                JSONObject()
            }
    }
}
