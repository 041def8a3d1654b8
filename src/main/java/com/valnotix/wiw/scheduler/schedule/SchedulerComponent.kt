/*
 * Dependency graph marked with ScheduleScope that builds child components for the all, my and open
 * shifts tabs from their modules, and fills in the scheduler fragment and the base fragment's
 * dependency holder.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsComponent
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsComponent
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsComponent
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsModule

@ScheduleScope
interface SchedulerComponent {

  /**
   * Each plus overload takes one module and returns its matching child component.
   */
  fun plus(module: AllShiftsModule): AllShiftsComponent
  fun plus(module: MyShiftsModule): MyShiftsComponent
  fun plus(module: OpenShiftsModule): OpenShiftsComponent

  fun inject(fragment: SchedulerFragment)
  fun inject(deps: BaseSchedulerFragment.BaseFragmentDeps)

}
