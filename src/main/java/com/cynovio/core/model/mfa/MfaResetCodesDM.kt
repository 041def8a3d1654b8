/*
 * Holds a list of MFA reset codes as strings, serializable for transport.
 */
package com.cynovio.core.model.mfa

import kotlinx.serialization.Serializable

@Serializable
data class MfaResetCodesDM(val codes: List<String>)
