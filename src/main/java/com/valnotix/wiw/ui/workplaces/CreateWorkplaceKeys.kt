/*
 * Holds string keys namespaced under PREFIX for fragment arguments, the loader dialog tag and the
 * retained presenter, plus employee-count bounds.
 */
package com.valnotix.wiw.ui.workplaces

object CreateWorkplaceKeys {
    const val PREFIX = "com.valnotix.wiw.workplaces.create"

    const val TAG_LOADING_DIALOG = "$PREFIX.loadingDialog"

    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

    const val ARG_PHONE_NUMBER = "$PREFIX.arg.phoneNumber"
    const val ARG_IS_FROM_EXISTING_USER = "$PREFIX.arg.isFromExistingUser"
    const val ARG_INDUSTRY_ID = "$PREFIX.arg.industryId"

    val EMPLOYEE_COUNT_RANGES = arrayOf(20, 50, 200, 500, 3000, 3001)
}
