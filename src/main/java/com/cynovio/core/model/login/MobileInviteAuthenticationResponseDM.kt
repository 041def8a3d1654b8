/*
 * Serializable result of mobile invite authentication, pairing user and account with a token that,
 * unlike LoginResponseDM's, cannot be null.
 */
package com.cynovio.core.model.login

import com.cynovio.core.model.User
import com.cynovio.core.model.account.AccountDataModel
import kotlinx.serialization.Serializable

@Serializable
data class MobileInviteAuthenticationResponseDM(
    val user: User,
    val account: AccountDataModel,
    val token: String
)
