/*
 * Serializable event pairing a string key with a MercuryPayload.
 */
package com.valnotix.wiw.mercury.model

import kotlinx.serialization.Serializable

/**
 * MercuryPayload must itself be serializable for this to compile.
 */
@Serializable
data class MercuryEvent(
    var key: String,
    var payload: MercuryPayload
)
