/*
 * Wraps MfaApi calls for setting up, verifying, regenerating backup codes for, and disabling
 * multi-factor authentication, and maps API models to view models. Setup goes one of two ways: a
 * query map of type and optional phone, or a recaptcha-backed request sent with the application's
 * app key.
 */
package com.valnotix.wiw.mfa

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.MfaApi
import com.cynovio.core.model.mfa.MfaSetupRequestDM
import com.cynovio.core.model.mfa.VerifyMfaCodeRequest

@OpenForTesting
class MfaRepository(
    private val mfaApi: MfaApi,
    private val application: CynoVioApplication
) {
    suspend fun getMfaSetup(type: String, phone: String? = null): MfaSetupVM {
        // Phone goes into the query only when it is non-null.
        val request = MfaSetupQueryBuilder().type(type).also { phone?.let(it::phone) }.queryMap() as Map<String, String>
        return mfaApi.getMfaSetupAsync(request).let(::MfaSetupVM)
    }

    suspend fun getMfaSetupRecaptcha(type: String, recaptchaToken: String, phone: String? = null): MfaSetupVM = mfaApi.setupMfaWithRecaptcha(
        application.appKey,
        MfaSetupRequestDM(type, phone, recaptchaToken)).let(::MfaSetupVM)

    /**
     * Only the token from the validation response is returned.
     */
    suspend fun verifyCodeForLogin(code: String): String = mfaApi.validateCode(VerifyMfaCodeRequest(code)).token

    suspend fun finishSetup(authCode: String): MfaResetCodesVM = mfaApi.finishMfaSetup(VerifyMfaCodeRequest(authCode)).let(::MfaResetCodesVM)

    suspend fun regenerateBackupCodes(): MfaResetCodesVM = mfaApi.regenerateBackupCodes().let(::MfaResetCodesVM)

    suspend fun disableMfa() {
        mfaApi.disableMfa()
    }
}
