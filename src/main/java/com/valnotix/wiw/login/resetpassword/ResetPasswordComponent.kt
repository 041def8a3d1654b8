/*
 * Declares how the activity's fields get injected.
 */
package com.valnotix.wiw.login.resetpassword

interface ResetPasswordComponent {
    fun inject(activity: ResetPasswordActivity)
}
