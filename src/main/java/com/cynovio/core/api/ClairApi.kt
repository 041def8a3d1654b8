package com.cynovio.core.api

import com.cynovio.core.model.clair.ClairUserResponse
import com.cynovio.core.model.clair.CreateClairUserRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * API definition for API-based calls related to Clair users.
 */
interface ClairApi {

    /**
     * Returns the current user's Clair information.
     */
    @GET("clair/employee")
    suspend fun getUser(): ClairUserResponse


    /**
     * Creates the current user's Clair account.
     */
    @POST("clair/employee")
    suspend fun registerUser(@Body body: CreateClairUserRequest): ClairUserResponse
}
