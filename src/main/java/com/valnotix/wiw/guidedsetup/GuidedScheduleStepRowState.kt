/*
 * Four looks a step row can take; being sealed, setState's when covers them all without an else.
 */
package com.valnotix.wiw.guidedsetup

sealed interface GuidedScheduleStepRowState {
  data object Active : GuidedScheduleStepRowState
  data object Inactive : GuidedScheduleStepRowState
  data object Complete : GuidedScheduleStepRowState
  data object Hidden : GuidedScheduleStepRowState
}
