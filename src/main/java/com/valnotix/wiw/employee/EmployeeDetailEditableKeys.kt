/*
 * Holds the bundle argument keys, the request codes and the retained-presenter key; every string
 * key shares PREFIX as a common namespace.
 */
package com.valnotix.wiw.employee

object EmployeeDetailEditableKeys {

  const val PREFIX = "com.valnotix.wiw.employee.editable"

  const val ARG_USER_ID = "$PREFIX.userId"

  const val ARG_IS_CREATE = "$PREFIX.isCreate"

  const val REQUEST_CODE_LOCATION = 867

  const val REQUEST_CODE_POSITION = 395

  const val REQUEST_CODE_TAG = 555

  const val REQUEST_IMAGE = 1066

  const val SAVED_EMPLOYEE_DETAIL_EDITABLE_PRESENTER = "$PREFIX.saved_presenter"

}
