/*
 * Declares a single injection entry point that takes a MyScheduleDashItem.
 */
package com.valnotix.wiw.scheduler.schedule

interface MyScheduleCardComponent {
    fun inject(dashItem: MyScheduleDashItem)
}
