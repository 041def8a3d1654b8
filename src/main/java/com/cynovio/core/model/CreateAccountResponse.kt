package com.cynovio.core.model

import com.cynovio.core.model.account.AccountDataModel
import kotlinx.serialization.Serializable

/**
 * Answer to creating an account: the new account, its first user and that user's token.
 */
@Serializable
data class CreateAccountResponse(
    val success: Boolean = false,
    val user: User? = null,
    val account: AccountDataModel? = null,
    val token: String? = null
)
