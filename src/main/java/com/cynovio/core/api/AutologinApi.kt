/*
 * Both coroutine POSTs send the app key as the W-Key header on each call, together with a request
 * body. login yields an AutologinResponseDM, and login/mobileinvite yields a
 * MobileInviteAuthenticationResponseDM.
 */
package com.cynovio.core.api

import com.cynovio.core.model.AutoLoginRequestBody
import com.cynovio.core.model.MobileInviteAuthenticationRequest
import com.cynovio.core.model.login.AutologinResponseDM
import com.cynovio.core.model.login.MobileInviteAuthenticationResponseDM
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AutologinApi {
    @POST("login")
    suspend fun autoLogin(
        @Header("W-Key") appKey: String,
        @Body body: AutoLoginRequestBody): AutologinResponseDM

    @POST("login/mobileinvite")
    suspend fun authenticateForInvite(
        @Header("W-Key") appKey: String,
        @Body body: MobileInviteAuthenticationRequest): MobileInviteAuthenticationResponseDM

}
