/*
 * Argument and retained-presenter keys, all built on PREFIX.
 */
package com.valnotix.wiw.employee.management

object EmployeeListFragmentKeys {
    const val PREFIX = "com.valnotix.wiw.employee.management.list.fragment"

    const val ARG_TYPE = "$PREFIX.argType"

    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
