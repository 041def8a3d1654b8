/*
 * Declares injection of dependencies into ScheduleListActivity.
 */
package com.valnotix.wiw.schedules.list

interface ScheduleListComponent {
  fun inject(activity: ScheduleListActivity)
}
