package com.cynovio.core.api

import com.cynovio.core.model.PersonDM
import com.cynovio.core.model.PersonDMWrapper
import com.cynovio.core.model.people.CreatePersonRequestDM
import com.cynovio.core.model.people.UpdatePersonRequestDM
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Endpoints acting on the authenticated person. Create and update return a bare PersonDM, while
 * people/me returns a PersonDMWrapper.
 */
interface PeopleApi {
    /**
     * Create a new user mapped to the authenticated auth-profile.
     *
     */
    @POST("people")
    suspend fun createPerson(@Body body: CreatePersonRequestDM): PersonDM

    /**
     * Get the user payload describing the authenticated JWT.
     *
     */
    @GET("people/me")
    suspend fun getCurrentPerson(): PersonDMWrapper

    /**
     * Update the currently authenticated user profile.
     *
     * @param body
     */
    @PUT("people")
    suspend fun updatePerson(@Body body: UpdatePersonRequestDM): PersonDM
}
