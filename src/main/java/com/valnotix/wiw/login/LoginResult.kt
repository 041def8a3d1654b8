/*
 * Models each login outcome as a closed hierarchy: a direct success or a pending multi-factor
 * step, a failure with its error, an auto-login split by workspace count, and a finished
 * registration.
 */
package com.valnotix.wiw.login

import com.valnotix.wiw.account.workgroup.WorkgroupViewModel
import com.valnotix.wiw.data.people.PersonVM

sealed class LoginResult {
    sealed class SuccessfulLoginResult : LoginResult() {
        /**
         * The nested class shares its parent's simple name, so the supertype must be written as
         * LoginResult.SuccessfulLoginResult.
         */
        data class SuccessfulLoginResult(
            val workgroup: WorkgroupViewModel,
            val person: PersonVM? = null
        ) : LoginResult.SuccessfulLoginResult()

        data class SuccessfulLoginResultMfa(val mfaToken: String) : LoginResult.SuccessfulLoginResult()
    }

    data class FailedLoginResult(val error: Throwable) : LoginResult()

    sealed class SuccessfulAutoLoginResult : LoginResult() {
        data class MultipleWorkspaces(val workgroup: WorkgroupViewModel?) : SuccessfulAutoLoginResult()
        object SingleWorkspace : SuccessfulAutoLoginResult()
        object NoWorkSpace : SuccessfulAutoLoginResult()
    }

    object SuccessfulRegistrationResult : LoginResult()
}
