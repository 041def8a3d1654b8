/*
 * Holds an auto-login response, which has the active account and user, optional lists of all
 * accounts and users, and the session token. It resolves the account or user for an account id and
 * throws NoSuchAccountException when nothing matches.
 */
package com.valnotix.wiw.login

import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.login.AutologinResponseDM
import com.cynovio.core.test.base.NoSuchAccountException

data class AutologinResponseVM(
    val account: Account,
    val accounts: List<Account>? = null,
    val user: User,
    val users: List<User>? = null,
    val token: String
) {

    constructor(dm: AutologinResponseDM) : this(
        dm.account,
        dm.accounts,
        dm.user,
        dm.users,
        dm.token
    )

    @Throws(NoSuchAccountException::class)
    fun getAccountWithId(aAccountId: Long): Account? {
        // A non-null accounts list is the only thing searched, and the single account is checked
        // only when the list is null. For example, with accounts=[2,3] and account.id=5, asking
        // for 5 throws.
        when {
            accounts != null -> {
                for (account in accounts) {
                    if (account.id == aAccountId) return account
                }
            }
            account != null && account.id == aAccountId -> {
                return account
            }
        }
        // Reached when no branch returned, which includes an empty accounts list.
        throw NoSuchAccountException("No account having id: " + aAccountId + " was found in the login response")
    }

    @Throws(NoSuchAccountException::class)
    fun getUserWithAccountId(aAccountId: Long): User? {
        // An unknown id throws here first, with the account-specific message.
        val account = getAccountWithId(aAccountId)
        if (account != null) {
            when {
                // The users list takes precedence in the same way, and matching is by each user's
                // accountId.
                users != null -> {
                    for (user in users) {
                        if (user.accountId == account.id) return user
                    }
                }
                user != null && user.accountId == account.id -> {
                    return user
                }
            }
        }
        throw NoSuchAccountException("No user found having account id: " + aAccountId + " in the login response")
    }

}
