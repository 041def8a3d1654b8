/*
 * Groups keys for bundle arguments, the retained presenter and the loading dialog, each under one
 * shared prefix, with the error codes used for password failures.
 */
package com.valnotix.wiw.invite

object AcceptInviteKeys {

    const val PREFIX = "com.valnotix.wiw.invite.accept"

    const val ARG_TOKEN = "$PREFIX.args.token"
    const val ARG_SMS_INVITE = "$PREFIX.args.smsInvite"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
    /**
     * This code is an Int while the four codes after it are Strings, so each must be compared
     * against a value of the matching type.
     */
    const val ERROR_CODE_PASSWORD_STRENGTH = 2812
    const val ERROR_CODE_PASSWORD_TOO_COMMON = "PASSWORD_TOO_COMMON"
    const val ERROR_CODE_PASSWORD_TOO_WEAK = "PASSWORD_TOO_WEAK"
    const val ERROR_CODE_PASSWORD_LACKS_VARIATION = "PASSWORD_LACKS_VARIATION"
    const val ERROR_CODE_PASSWORD_CONTAINS_EMAIL = "PASSWORD_CONTAINS_EMAIL"
}
