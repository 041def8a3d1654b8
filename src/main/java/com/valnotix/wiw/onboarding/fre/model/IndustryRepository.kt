/*
 * Fetches industries from IndustryApi and converts each returned record into an IndustryVM.
 */
package com.valnotix.wiw.onboarding.fre.model

import com.cynovio.core.api.IndustryApi

class IndustryRepository(private val industryApi: IndustryApi) {

    suspend fun listIndustries(): List<IndustryVM> =
        industryApi.listIndustries().industries.map(::IndustryVM)
}
