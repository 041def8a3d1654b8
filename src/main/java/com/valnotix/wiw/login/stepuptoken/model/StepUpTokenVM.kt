package com.valnotix.wiw.login.stepuptoken.model

import com.cynovio.core.model.stepupauth.StepUpTokenResponseDM

data class StepUpTokenVM(
    val token: String,
) {
    /**
     * Copies the coded step-up token from the domain response unchanged.
     */
    constructor(stepUpTokenResponse: StepUpTokenResponseDM) : this(
        stepUpTokenResponse.token,
    )
}
