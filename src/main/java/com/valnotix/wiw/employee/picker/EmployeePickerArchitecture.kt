/*
 * String constants for the employee picker: a shared prefix, keys built on it for presenters and a
 * saved view model, and a log tag.
 */
package com.valnotix.wiw.employee.picker

const val EMPLOYEE_PICKER_PREFIX = "com.valnotix.wiw.employees.picker"

const val LD_LOGTAG = "EmployeePickerPresenter"

const val ALL_PRESENTER = "${EMPLOYEE_PICKER_PREFIX}.presenter.all"
const val QUALIFIED_PRESENTER = "${EMPLOYEE_PICKER_PREFIX}.presenter.qualified"
const val SAVED_ACTIVITY_VIEW_MODEL = "${EMPLOYEE_PICKER_PREFIX}.activityViewModel"
