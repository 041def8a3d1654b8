/*
 * Wraps the step-up status response's list of method name strings, passed through unchanged.
 */
package com.valnotix.wiw.login.stepuptoken.model

import com.cynovio.core.model.stepupauth.StepUpTokenStatusResponseDM

data class StepUpTokenStatusVM(
    val methods: List<String>,
) {
    constructor(stepUpTokenStatus: StepUpTokenStatusResponseDM) : this(
        stepUpTokenStatus.methods,
    )
}
