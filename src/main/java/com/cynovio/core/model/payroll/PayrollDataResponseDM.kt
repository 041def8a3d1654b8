/*
 * Wraps a response's user list, which defaults to null when absent.
 */
package com.cynovio.core.model.payroll

import com.cynovio.core.model.User
import kotlinx.serialization.Serializable

@Serializable
data class PayrollDataResponseDM(
    val users: List<User>? = null,
)
