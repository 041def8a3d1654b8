/*
 * Groups several attestations under one serializable audits list.
 */
package com.cynovio.core.model.shiftbreaks

import kotlinx.serialization.Serializable

@Serializable
data class BreakAttestationRequest(
    val audits: List<BreakAttestationDM>,
)
