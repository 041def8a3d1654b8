/*
 * Names the six tabs that a target-tab value can select.
 */
package com.valnotix.wiw.ui.home

enum class TargetTab {
  DASHBOARD,
  SCHEDULER,
  ATTENDANCE,
  REQUESTS,
  WORKCHAT,
  MORE
}
