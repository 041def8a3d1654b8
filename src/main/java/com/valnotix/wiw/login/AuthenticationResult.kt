/*
 * Models the outcomes of login, auto-login, registration and workplace creation as a closed
 * hierarchy, so callers can branch with an exhaustive when. Success variants carry what the next
 * step needs, such as a workgroup, an MFA token or the new account and user, and any failure is
 * wrapped with its Throwable.
 */
package com.valnotix.wiw.login

import com.valnotix.wiw.account.workgroup.WorkgroupViewModel
import com.valnotix.wiw.data.people.PersonVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

sealed class AuthenticationResult{

    sealed class SuccessfulResult : AuthenticationResult(){

        sealed class SuccessfulAutoLoginResult : SuccessfulResult(){
            object NoWorkSpace : SuccessfulAutoLoginResult()

            data class MultipleWorkspaces(
                val workgroup : WorkgroupViewModel?
            ) : SuccessfulAutoLoginResult()

            object SingleWorkspace : SuccessfulAutoLoginResult()
        }

        /**
         * The nested results below extend SuccessfulResult directly rather than this class, so a
         * when over SuccessfulResult must handle each of them.
         */
        sealed class SuccessfulLoginResult : AuthenticationResult(){


            data class SuccessfulLoginResult(
                val workgroup : WorkgroupViewModel,
                val person : PersonVM? = null
            ) : SuccessfulResult()

            object SuccessfulLoginResultWithMfaCreateWorkplace : SuccessfulResult()

            object SuccessfulLoginResultRipplingMigration : SuccessfulResult()

            /**
             * Carries the token for a multi-factor step instead of a workgroup.
             */
            data class SuccessfulLoginResultMfa(
                val mfaToken : String
            ) : SuccessfulResult()
        }

        object SuccessfulRegistrationResult : SuccessfulResult()

        data class SuccessfulWorkplaceCreationResult(
            var account: Account,
            var user:User
        ) : SuccessfulResult()
    }



    /**
     * Keeps the original exception so callers can inspect its cause.
     */
    data class FailedLoginResult(
        val error : Throwable
    ) : AuthenticationResult()



}
