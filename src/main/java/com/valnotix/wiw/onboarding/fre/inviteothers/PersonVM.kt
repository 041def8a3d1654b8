package com.valnotix.wiw.onboarding.fre.inviteothers

/**
 * One row of the invite form. The adapter edits it in place as the user types.
 */
data class PersonVM(
    var name: String? = null,
    var phoneOrEmail: String? = null
)
