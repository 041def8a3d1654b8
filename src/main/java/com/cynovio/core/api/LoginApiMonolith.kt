package com.cynovio.core.api

import com.cynovio.core.model.AutoLoginRequestBody
import com.cynovio.core.model.LoginRequestBody
import com.cynovio.core.model.LoginResponse
import com.cynovio.core.model.LoginTokenResponse
import com.cynovio.core.model.PublicLoginResponse
import com.cynovio.core.model.registration.RegisterNewAccountRequest
import com.cynovio.core.model.registration.RegistrationResponseDM
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * API definition for monolith-based calls related to login operations.
 */
interface LoginApiMonolith {
    /**
     * Attempt to retrieve account's login detail(s) based on request details.
     *
     * @return [LoginResponse]
     */
    @GET("login?show_pending=true")
    fun getLogin(): Single<LoginResponse>

    /**
     * Attempt to retrieve account's login detail(s) based on request details.
     *
     * @return [LoginResponse]
     */
    @GET("login")
    fun getLogin(@Header("W-Token") token: String): Single<LoginResponse>

    /**
     * Attempt to retrieve account's login detail(s) based on request details.
     *
     * @return [LoginResponse]
     */
    @POST("login")
    fun login(@Header("W-Key") appKey: String, @Body body: LoginRequestBody): Single<LoginResponse>

    /**
     * Attempt to retrieve account's login detail(s) based on auto login parameters.
     *
     * @return [LoginResponse]
     */
    @POST("login")
    fun autoLogin(@Header("W-Key") appKey: String, @Body body: AutoLoginRequestBody): Single<LoginResponse>

    /**
     * Refresh the jwt token
     *
     * @return [LoginTokenResponse]
     */
    @POST("login/refresh")
    fun refreshToken(@Header("token") currentToken: String): Single<Response<LoginTokenResponse>>

    /**
     * Register a new account.
     *
     * @return [RegistrationResponseDM]
     */
    @POST("login/register")
    suspend fun registerNewAccount(
        @Header("W-Key") appKey: String,
        @Body body: RegisterNewAccountRequest
    ): RegistrationResponseDM

    /**
     * Perform a public login for the given user with the given bearer authorization.
     *
     * @return [PublicLoginResponse]
     */
    @POST("login/public")
    suspend fun getPublicLogin(
        @Header("Authorization") bearerAuthTokenString: String,
        @Header("W-UserId") userId: Long
    ): PublicLoginResponse
}
