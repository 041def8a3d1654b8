/*
 * Wraps two Rippling integration API calls and maps each suspend call's response into its view
 * model through that model's constructor; exceptions from the API reach the caller.
 */
package com.valnotix.wiw.integrations

import com.cynovio.core.api.IntegrationsApi

class IntegrationsRepository(val integrationsApi: IntegrationsApi) {
    suspend fun getRipplingIntegrationUserMatch(userId: Long): RipplingUserMatchVM {
        return integrationsApi.getRipplingUserMatch(userId).let(::RipplingUserMatchVM)
    }

    suspend fun getRipplingIntegrationStatus(): RipplingIntegrationStatusVM {
        return integrationsApi.getRipplingIntegration().let(::RipplingIntegrationStatusVM)
    }
}
