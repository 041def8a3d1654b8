/*
 * Carries the industry whose onboarding row was tapped.
 */
package com.valnotix.wiw.onboarding.fre.industries

import com.valnotix.wiw.onboarding.fre.model.IndustryVM

data class IndustryClickedEvent(
    val industry: IndustryVM
)
