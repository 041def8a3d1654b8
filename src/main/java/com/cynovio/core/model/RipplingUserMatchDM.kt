/*
 * Decodes a reply with one required "matched" boolean; decoding fails without it.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RipplingUserMatchDM(@SerialName("matched") val matched: Boolean)
