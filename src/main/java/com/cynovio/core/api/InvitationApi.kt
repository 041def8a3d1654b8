/*
 * Declares one suspend Retrofit call that posts an invitation status request to the reinvite
 * endpoint.
 */
package com.cynovio.core.api

import com.cynovio.core.model.registration.InvitationStatusDataModel
import com.cynovio.core.model.registration.InvitationStatusRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API definition for invitation requests
 */
interface InvitationApi {

    @POST("reinvite")
    suspend fun checkForInvitation(@Body request: InvitationStatusRequest): InvitationStatusDataModel
}
