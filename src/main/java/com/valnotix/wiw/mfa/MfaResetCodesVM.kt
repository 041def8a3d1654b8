/*
 * Holds backup codes for display, copied from the API model's list.
 */
package com.valnotix.wiw.mfa

import com.cynovio.core.model.mfa.MfaResetCodesDM

data class MfaResetCodesVM(val codes: List<String>) {
    constructor(model: MfaResetCodesDM) : this(model.codes)
}
