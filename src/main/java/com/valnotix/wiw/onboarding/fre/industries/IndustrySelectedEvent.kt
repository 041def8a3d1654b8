/*
 * Carries the industry picked in the bottom sheet with its row position.
 */
package com.valnotix.wiw.onboarding.fre.industries

import com.valnotix.wiw.onboarding.fre.model.IndustryVM

data class IndustrySelectedEvent(
    val industry: IndustryVM,
    val selectedPosition: Int
)
