/*
 * Kinds of help dialog, each tied to a fixed lowercase string value.
 */
package com.valnotix.wiw.requests

enum class HelpDialogType(val value: String) {
  CURRENT_BALANCE("current_balance"),
  CURRENT_BALANCE_CAPPED("current_balance_capped"),
  CURRENT_BALANCE_OTHER_USER("current_balance_other_user"),
  PLANNED_TIME_OFF("planned_time_off")
}
