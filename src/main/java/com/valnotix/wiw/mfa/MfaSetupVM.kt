/*
 * Carries the setup secret and image copied from the API model.
 */
package com.valnotix.wiw.mfa

import com.cynovio.core.model.mfa.MfaSetupDM

data class MfaSetupVM(
    var secret: String,
    var image: String
) {
    constructor(dm: MfaSetupDM) : this(dm.secret, dm.image)
}
