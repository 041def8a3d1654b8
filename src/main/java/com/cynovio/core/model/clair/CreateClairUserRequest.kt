package com.cynovio.core.model.clair

import kotlinx.serialization.Serializable

// ---- Request Bodies ----

@Serializable
data class CreateClairUserRequest(
    val id: String,
    // The place from where the request originated
    val entryPoint: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String? = null,
    val earnedWageAdvanceEnabled: Boolean
)
