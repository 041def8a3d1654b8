/*
 * Key strings built from one package-style prefix, for saving the payroll list presenter.
 */
package com.valnotix.wiw.attendance.payroll.read

const val PAYROLL_LIST_PREFIX = "com.valnotix.wiw.attendance.payroll.read.list"
const val SAVED_PAYROLL_LIST_PRESENTER =
    "$PAYROLL_LIST_PREFIX.presenter"
