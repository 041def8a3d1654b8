/*
 * Holds how many attempts remain and for how many minutes the emailed code stays valid, copied
 * field by field from the domain response.
 */
package com.valnotix.wiw.login.stepuptoken.model

import com.cynovio.core.model.stepupauth.StepUpTokenEmailResponseDM

data class StepUpTokenEmailResponseVM(
    val attemptsRemaining: Int,
    val codeValidMinutes: Int,
) {
    constructor(stepUpTokenEmailResponse: StepUpTokenEmailResponseDM) : this(
        stepUpTokenEmailResponse.attemptsRemaining,
        stepUpTokenEmailResponse.codeValidMinutes
    )
}
