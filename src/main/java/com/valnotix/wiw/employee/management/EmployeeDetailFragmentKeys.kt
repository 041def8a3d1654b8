/*
 * Keys for the detail fragment, built on one prefix. EmployeeDetailModule reads and writes
 * SAVED_PRESENTER.
 */
package com.valnotix.wiw.employee.management

object EmployeeDetailFragmentKeys {
    const val PREFIX = "com.valnotix.wiw.users.detail.fragment"
    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
