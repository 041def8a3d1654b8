/*
 * Serializable wrapper that nests one AccountDataModel under the account property.
 */
package com.cynovio.core.model.account

import kotlinx.serialization.Serializable

@Serializable
data class AccountResponse(
    val account: AccountDataModel
)
