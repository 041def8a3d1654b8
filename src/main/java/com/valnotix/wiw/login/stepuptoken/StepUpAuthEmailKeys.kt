/*
 * Holds string keys: the loader dialog tag, the retained-presenter slot and an error code.
 */
package com.valnotix.wiw.login.stepuptoken

object StepUpAuthEmailKeys {

    const val PREFIX = "com.valnotix.wiw.StepUpAuth"
    const val KEY_LOADING_DIALOG = PREFIX + ".loadingDialog"
    const val SAVED_PRESENTER = PREFIX + ".StepUpAuthEmail.savedPresenter"

    const val ERROR_CODE_LIMIT_EXCEEDED = "AUTH_LIMIT_EXCEEDED"
}
