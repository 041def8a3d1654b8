/*
 * Chat service endpoints for tokens, participants, channel creation and permissions, message
 * deletion and reactions, and image upload. All are suspend calls; createConversation returns the
 * raw Response so callers can inspect the status, while the others return parsed bodies or nothing
 * and throw on failure.
 */
package com.cynovio.core.api

import com.cynovio.core.model.Identity
import com.cynovio.core.model.WorkchatMessageReactionRequest
import com.cynovio.core.model.chat.ConversationCreateRequestBody
import com.cynovio.core.model.chat.ConversationResponse
import com.cynovio.core.model.chat.ParticipantPermissions
import com.cynovio.core.model.chat.ParticipantsResponse
import com.cynovio.core.model.chat.TokenRequestBody
import com.cynovio.core.model.chat.WorkChatTokenRequestDM
import com.cynovio.core.model.chat.WorkChatTokenResponseDM
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface WorkChatApi {
    @Headers("Content-Type: application/json")
    @POST("token")
    suspend fun getToken(@Body body: TokenRequestBody): Identity

    /**
     * Kotlin callers may omit the body, in which case a default WorkChatTokenRequestDM() is
     * serialized.
     */
    @POST("v2/token")
    suspend fun getWorkchatToken(
        @Body body: WorkChatTokenRequestDM = WorkChatTokenRequestDM()
    ): WorkChatTokenResponseDM

    @Headers("Content-Type: application/json")
    @GET("accounts/participants")
    suspend fun listParticipants(): ParticipantsResponse

    @Headers("Content-Type: application/json")
    @POST("channels")
    suspend fun createConversation(@Body body: ConversationCreateRequestBody): Response<ConversationResponse>

    @GET("channels/{id}/permissions")
    @Headers("Content-Type: application/json")
    suspend fun getConversationPermissions(@Path("id") conversationId: String): ParticipantPermissions

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, dropping
     * any path the base URL carries, unlike the relative paths above.
     */
    @DELETE("/channels/{conversationId}/messages/{messageId}")
    suspend fun deleteMessage(
        @Path("conversationId") conversationId: String,
        @Path("messageId") messageId: String
    )

    @PUT("/channels/{conversationId}/messages/{messageId}/react")
    suspend fun reactToMessage(
        @Path("conversationId") conversationId: String,
        @Path("messageId") messageId: String,
        @Body reactionBody: WorkchatMessageReactionRequest
    )

    /**
     * The raw body is sent as image/jpg, and the JSON reply is read as a flat string-to-string
     * map.
     */
    @POST("images")
    @Headers("Content-Type: image/jpg")
    suspend fun uploadImage(@Body requestBody: RequestBody): Map<String, String>
}
