package com.cynovio.core.api

import com.cynovio.core.model.ForgotPasswordRequest
import com.cynovio.core.model.LoginTokenResponse
import com.cynovio.core.model.PublicLoginResponse
import com.cynovio.core.model.auth.google.GoogleSsoRequest
import com.cynovio.core.model.login.LoginRequestDM
import com.cynovio.core.model.login.LoginResponseDM
import com.cynovio.core.model.login.PasswordCheckRequest
import com.cynovio.core.model.login.PasswordCheckResponse
import com.cynovio.core.model.login.ResetPasswordResponse
import com.cynovio.core.model.login.SsoLoginResponseDM
import com.cynovio.core.model.stepupauth.StepUpTokenEmailResponseDM
import com.cynovio.core.model.stepupauth.StepUpTokenRequest
import com.cynovio.core.model.stepupauth.StepUpTokenResponseDM
import com.cynovio.core.model.stepupauth.StepUpTokenStatusResponseDM
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API definition for API-based calls related to login operations.
 */
interface LoginApi {
    /**
     * Attempt to retrieve account's login detail(s) based on request details.
     *
     * @return [LoginResponseDM]
     */
    @POST("login")
    suspend fun login(@Header("W-Key") appKey: String, @Body loginRequest: LoginRequestDM): LoginResponseDM

    /**
     * Generate one-time login request to support password reset functionality.
     *
     * @return [Unit]
     */
    @POST("forgot")
    suspend fun retrievePassword(@Header("W-Key") appKey: String, @Body body: ForgotPasswordRequest)

    /**
     * Receive a one-time login token for the given account.
     *
     * @return [LoginTokenResponse]
     */
    @GET("enter/{accountID}")
    suspend fun getAuthToken(@Path("accountID") accountId: Long): LoginTokenResponse

    /**
     * Perform a public login with the given bearer authorization.
     *
     * @return [PublicLoginResponse]
     */
    @POST("login/public")
    suspend fun getTerminalAuth(@Header("Authorization") bearerAuthTokenString: String): PublicLoginResponse

    /**
     * Reset the user's password.
     *
     * @return [ResetPasswordResponse]
     */
    @POST("reset")
    suspend fun resetPassword(@Body requestMap: Map<String, String>): ResetPasswordResponse

    /**
     * The password goes in the request body, and the server returns the check result.
     */
    @POST("password/check")
    suspend fun checkPassword(@Body password: PasswordCheckRequest): PasswordCheckResponse

    /**
     * Posts the step-up request and returns the resulting token.
     */
    @POST("step-up/auth")
    suspend fun getStepUpToken(@Body stepUpAuthRequest: StepUpTokenRequest): StepUpTokenResponseDM

    /**
     * Takes no arguments, so the status is for whichever caller the request identifies.
     */
    @GET("step-up/status")
    suspend fun getStepUpTokenStatus(): StepUpTokenStatusResponseDM

    /**
     * Returns the raw Response so callers can read the status code of a failed refresh instead of
     * catching an exception. The current token and an Authorization header are both sent.
     */
    @POST("refresh")
    suspend fun refreshToken(
        @Header("W-Token") token: String,
        @Header("Authorization") authHeader: String
    ): Response<LoginTokenResponse>

    /**
     * Asks the server to email a step-up code; no body is sent.
     */
    @POST("step-up/code")
    suspend fun triggerStepUpTokenEmailCode(): StepUpTokenEmailResponseDM

    /**
     * Like login, Google sign-in sends the W-Key app key header.
     */
    @POST("sso/google/auth")
    suspend fun loginWithGoogle(
        @Header("W-Key") appKey: String,
        @Body request: GoogleSsoRequest
    ): SsoLoginResponseDM
}
