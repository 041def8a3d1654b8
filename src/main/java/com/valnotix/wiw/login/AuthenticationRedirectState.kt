/*
 * Lists the screens the redirect logic can send a user to once authentication succeeds. Objects
 * carry no data, while the data classes carry what their screen needs, such as the matched user
 * and account or the MFA token.
 */
package com.valnotix.wiw.login

import com.valnotix.wiw.account.workgroup.WorkgroupAccountViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.WorkgroupUser

sealed class AuthenticationRedirectState {
    object RedirectToCreateWorkplace : AuthenticationRedirectState()
    /**
     * Built only when the user and account match and the user is not pending.
     */
    data class RedirectToDashboard(
        val workgroupUser: WorkgroupUser,
        val workgroupAccountViewModel: WorkgroupAccountViewModel,
    ) : AuthenticationRedirectState()

    object RedirectToWorkplacePicker : AuthenticationRedirectState()
    object RedirectToJoinOrCreateWorkplace : AuthenticationRedirectState()
    object RedirectToRipplingMigrationNotice : AuthenticationRedirectState()

    /**
     * The token can be empty when the result held none.
     */
    data class RedirectToMfaEntry(val token: String) : AuthenticationRedirectState()
    data class RedirectToInviteOthers(val user: User, val account: Account) : AuthenticationRedirectState()
}
