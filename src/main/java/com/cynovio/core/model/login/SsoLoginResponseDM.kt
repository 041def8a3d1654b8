/*
 * Serializable login reply with one required person; decoding fails when it is missing.
 */
package com.cynovio.core.model.login

import com.cynovio.core.model.PersonDM
import kotlinx.serialization.Serializable

@Serializable
data class SsoLoginResponseDM (
    val person: PersonDM
)
