package com.cynovio.core.model

import com.cynovio.core.model.account.AccountDataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to a login: the login, its users and their accounts, and the current user and account.
 */
@Serializable
data class LoginResponse(
    val login: Login? = null,
    val token: String? = null,
    val user: User? = null,
    val account: AccountDataModel? = null,
    @SerialName("users") val allUsers: List<User> = emptyList(),
    @SerialName("accounts") val allAccounts: List<AccountDataModel> = emptyList()
)
