/*
 * Carries the tapped motivation row model from the adapter to the fragment.
 */
package com.valnotix.wiw.onboarding.fre.motivations

import com.valnotix.wiw.onboarding.fre.model.MotivationListVM

data class MotivationSelectedEvent(val motivationVM: MotivationListVM)
