/*
 * Suspend Retrofit endpoints for users: bulk add and invite, create, read, list, update and
 * delete, plus password, alert-setting and profile changes. Methods with no return type discard
 * the response body, signalling success by returning and failure by throwing.
 */
package com.cynovio.core.api

import com.cynovio.core.model.User
import com.cynovio.core.model.UserProfile
import com.cynovio.core.model.login.NewPasswordRequest
import com.cynovio.core.model.login.NewPasswordResponse
import com.cynovio.core.model.settings.UserAlertSettings
import com.cynovio.core.users.UserResponse
import com.cynovio.core.users.UsersResponse
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UsersApi {

    @POST("users/bulkupdate")
    suspend fun addAndInviteUsers(@Body body: BulkUpdateUsersDM): BulkUpdateUsersResponse

    @POST("users")
    suspend fun createUser(
        @Body user: User,
        @Query("invite") invite: Boolean
    ): UserResponse

    /**
     * The delete_shifts flag is always present in the query, whether true or false.
     */
    @DELETE("users/{id}")
    suspend fun deleteUser(@Path("id") userId: Long, @Query("delete_shifts") deleteShifts: Boolean)

    @GET("users/{id}")
    suspend fun getUser(@Path("id") userId: Long): UserResponse

    @GET("users")
    @JvmSuppressWildcards
    suspend fun listUsers(@QueryMap queryMap: Map<String, Any>): UsersResponse

    /**
     * Calls the shifts/eligible path yet parses a UsersResponse, so eligible users come back in
     * the same model as listUsers.
     */
    @GET("shifts/eligible")
    @JvmSuppressWildcards
    suspend fun listUsersEligibleFor(@QueryMap queryMap: Map<String, Any>): UsersResponse

    @POST("users/{id}/password")
    suspend fun changePasswordAndEmail(
        @Path("id") userId: Long,
        @Body passwordRequest: NewPasswordRequest
    ): NewPasswordResponse

    @POST("users/alerts")
    suspend fun updateUserAlertSettings(@Body alertSettings: UserAlertSettings)

    /**
     * A null stepUpToken leaves the W-Token header out entirely; because profile follows a
     * defaulted parameter, Kotlin callers who skip the token must pass profile by name.
     */
    @POST("users/profile")
    suspend fun updateUserProfile(
        @Header("W-Token") stepUpToken: String? = null,
        @Body profile: UserProfile
    )

    @PUT("users/{id}")
    suspend fun updateUser(
        @Path("id") userId: Long,
        @Body user: User
    ): UserResponse
}
