/*
 * Declares suspend Retrofit calls for multi-factor authentication: validating codes, initializing
 * and finishing setup, fetching setup data, regenerating backup codes and resetting.
 */
package com.cynovio.core.api

import com.cynovio.core.model.mfa.MfaResetCodesDM
import com.cynovio.core.model.mfa.MfaSetupDM
import com.cynovio.core.model.mfa.MfaSetupRequestDM
import com.cynovio.core.model.mfa.MfaTokenResponse
import com.cynovio.core.model.mfa.VerifyMfaCodeRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * API definition for API-based mfa calls
 */
interface MfaApi {
    @POST("mfa/validate")
    @JvmSuppressWildcards
    suspend fun validateCode(@Body request: VerifyMfaCodeRequest): MfaTokenResponse

    /**
     * Takes the same request type as validateCode but returns reset codes instead of a token.
     */
    @POST("mfa/setup")
    @JvmSuppressWildcards
    suspend fun finishMfaSetup(@Body request: VerifyMfaCodeRequest): MfaResetCodesDM

    /**
     * This is the only MFA call that sends the W-Key header.
     */
    @POST("mfa/initialize")
    suspend fun setupMfaWithRecaptcha(
        @Header("W-Key") appKey: String,
        @Body request: MfaSetupRequestDM
    ): MfaSetupDM

    /**
     * Each map entry becomes a query parameter on the GET.
     */
    @GET("mfa/setup")
    @JvmSuppressWildcards
    suspend fun getMfaSetupAsync(
        @QueryMap queryMap: Map<String, String>
    ): MfaSetupDM

    @POST("mfa/backup_codes")
    @JvmSuppressWildcards
    suspend fun regenerateBackupCodes(): MfaResetCodesDM

    /**
     * The call returns Unit, so any response body is ignored.
     */
    @POST("mfa/reset")
    @JvmSuppressWildcards
    suspend fun disableMfa()
}
