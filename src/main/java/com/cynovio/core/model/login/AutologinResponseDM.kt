/*
 * Serializable model carrying one required account, user and token, plus optional lists of
 * accounts and users.
 */
package com.cynovio.core.model.login

import com.cynovio.core.model.User
import com.cynovio.core.model.account.AccountDataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AutologinResponseDM (

    val account: AccountDataModel,

    @SerialName("accounts")
    val accounts: List<AccountDataModel>? = null,

    val user: User,

    @SerialName("users")
    val users: List<User>? = null,

    val token: String
)
