/*
 * Serializable body that names a time-off request type and says whether it is enabled and whether
 * it allows paid or unpaid time.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateTimeOffRequestTypeRequest (
        val name: String,
        val enabled: Boolean,
        val allowPaid: Boolean,
        val allowUnpaid: Boolean
)
