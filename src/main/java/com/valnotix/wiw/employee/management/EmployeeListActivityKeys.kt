/*
 * Holds intent-extra, saved-presenter and dialog-tag keys, each namespaced under PREFIX, which the
 * intent builder also receives.
 */
package com.valnotix.wiw.employee.management

object EmployeeListActivityKeys {
  const val PREFIX = "com.valnotix.wiw.employee.management.list"

  const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
  const val ALERT_DIALOG = "$PREFIX.alert_dialog"

  const val ARG_TAB_POSITION = "$PREFIX.tab_position"
  const val ARG_FROM_GUIDED_SCHEDULE = "$PREFIX.from_guided_schedule"
}
