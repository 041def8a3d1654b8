package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Common response carrying a success flag and optional error details
 */
@Serializable
data class SuccessFailureResponse(
    @SerialName("success")
    val isSuccess: Boolean,
    @SerialName("error")
    val errorMessage: String? = null,
    @SerialName("code")
    val errorCode: String? = null,
)
