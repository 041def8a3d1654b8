package com.valnotix.wiw.clockin

/**
 * Keys are built on prefix so this screen's retained entries stay separate from other packages'
 * keys.
 */
object EmployeeActivityListKeys {
    /**
     * Key to be used when adding or removing menu items to the bottom sheet menu
     */
    const val bottomSheet = "bottomSheet"

    /**
     * Scoping prefix to prepend to keys from this package.
     */
    const val prefix = "com.valnotix.wiw.clockin.employeeactivity"

    /**
     * key pointing to the saved instance of [EmployeeActivityListPresenter]
     */
    const val savedPresenter = "$prefix.presenter"
}
