package com.valnotix.wiw.login.resetpassword

object ForgotPasswordKeys {
    const val PREFIX = "com.valnotix.wiw.login.forgotpassword"
    /**
     * Key under which the module retains the presenter across configuration changes.
     */
    const val SAVED_PRESENTER = "$PREFIX.saved_presenter"
}
