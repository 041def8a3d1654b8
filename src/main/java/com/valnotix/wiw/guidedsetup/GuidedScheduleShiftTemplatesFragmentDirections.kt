/*
 * Supplies the navigation action from the shift templates step to the add-your-team step, which
 * carries no arguments.
 */
package com.valnotix.wiw.guidedsetup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valnotix.wiw.R

/**
 * Never instantiated; callers use the companion function.
 */
class GuidedScheduleShiftTemplatesFragmentDirections private constructor() {
  companion object {
    public fun
        actionGuidedScheduleShiftTemplatesFragmentToGuidedScheduleAddYourTeamFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_GuidedScheduleShiftTemplatesFragment_to_guidedScheduleAddYourTeamFragment)
  }
}
