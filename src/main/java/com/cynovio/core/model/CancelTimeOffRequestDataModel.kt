/*
 * Wraps a single TimeOffRequestStatus in a class that kotlinx.serialization can encode and decode.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * The status field is the only property that gets serialized.
 */
@Serializable
data class CancelTimeOffRequestDataModel(val status: TimeOffRequestStatus)
