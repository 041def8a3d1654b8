/*
 * Serializable data holder pairing a mutable image string with a mutable secret string.
 */
package com.cynovio.core.model.mfa

import kotlinx.serialization.Serializable

@Serializable
data class MfaSetupDM(var image: String, var secret: String)
