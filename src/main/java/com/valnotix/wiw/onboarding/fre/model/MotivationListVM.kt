package com.valnotix.wiw.onboarding.fre.model

// For nested motivations
data class MotivationListVM(
    val motivation: MotivationVM,
    var isSelected: Boolean = false
)
