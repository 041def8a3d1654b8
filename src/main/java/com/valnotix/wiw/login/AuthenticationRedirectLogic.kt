/*
 * Chooses the screen to open after a successful login or registration from the kind of result and
 * the workgroup it carries. The constructor derives all state once from the result: the workgroup,
 * the MFA token, the migration flag and the workplace count. Then run checks the cases in a fixed
 * order and returns the first matching redirect.
 */
package com.valnotix.wiw.login

import com.valnotix.wiw.account.workgroup.WorkgroupAccountViewModel
import com.valnotix.wiw.account.workgroup.WorkgroupViewModel
import com.valnotix.wiw.login.AuthenticationResult.SuccessfulResult.SuccessfulLoginResult.SuccessfulLoginResult as SuccessfulLoginResultSuccessfulLoginResult
import com.valnotix.wiw.login.AuthenticationResult.SuccessfulResult.SuccessfulLoginResult.SuccessfulLoginResultMfa
import com.valnotix.wiw.login.AuthenticationResult.SuccessfulResult.SuccessfulLoginResult.SuccessfulLoginResultRipplingMigration
import com.valnotix.wiw.login.AuthenticationResult.SuccessfulResult.SuccessfulRegistrationResult
import com.cynovio.core.model.WorkgroupUser

/**
 * Run through logic to determine which screen/flow to redirect the user to.
 */
class AuthenticationRedirectLogic(
    private val loginResult: AuthenticationResult.SuccessfulResult,
) {
    /**
     * Only a plain successful login carries a workgroup, so MFA, migration and registration
     * results leave this null and the workplace count at 0.
     */
    private val workgroup: WorkgroupViewModel? =
        when (loginResult) {
            is SuccessfulLoginResultSuccessfulLoginResult -> loginResult.workgroup
            else -> null
        }

    private val mfaToken: String? =
        when (loginResult) {
            is SuccessfulLoginResultMfa -> loginResult.mfaToken
            else -> null
        }

    private val isRipplingMigration = loginResult is SuccessfulLoginResultRipplingMigration

    /**
     * A null workgroup or account list counts as 0 workplaces.
     */
    private val numWorkplaces = workgroup?.accounts?.size ?: 0
    private val hasMultipleWorkplaces = numWorkplaces > 1
    private val hasSingleWorkplace = numWorkplaces == 1

    /**
     * Order decides ties: MFA wins over everything else, and a single active workplace opens the
     * dashboard before the picker check.
     */
    fun run(): AuthenticationRedirectState {
        if (isMfa()) {
            // If the token is null, an empty string is passed on.
            return AuthenticationRedirectState.RedirectToMfaEntry(token = mfaToken.orEmpty())
        }

        if (isRipplingMigration) {
            return AuthenticationRedirectState.RedirectToRipplingMigrationNotice
        }

        // Only the first account is checked; its user is found by comparing accountId with the
        // string form of the account id.
        val workgroupAccountViewModel = workgroup?.accounts?.firstOrNull()
        val workgroupUser: WorkgroupUser? =
            workgroup?.users?.firstOrNull { workgroupUser -> workgroupUser.accountId == workgroupAccountViewModel?.id.toString() }

        // For example, one account whose user is pending fails this check and reaches the picker
        // below.
        if (hasSingleWorkplace && workgroupUser != null && workgroupAccountViewModel != null && !workgroupUser.isPending()) {
            return AuthenticationRedirectState.RedirectToDashboard(workgroupUser, workgroupAccountViewModel)
        }

        // You have multiple workplaces or are invited
        if (hasMultipleWorkplaces || (workgroupUser != null && workgroupUser.isPending())) {
            return AuthenticationRedirectState.RedirectToWorkplacePicker
        }

        // With no workplace to open, a new registration goes to create, while a login goes to join
        // or create.
        if (loginResult is SuccessfulRegistrationResult) {
            return AuthenticationRedirectState.RedirectToCreateWorkplace
        }

        // No workplace to open: join or create one
        return AuthenticationRedirectState.RedirectToJoinOrCreateWorkplace
    }

    private fun isMfa() = loginResult is SuccessfulLoginResultMfa
}
