/*
 * Lets callers obtain the SchedulerComponent without knowing which class holds it.
 */
package com.valnotix.wiw.scheduler.schedule

interface SchedulerComponentProvider {
  val component: SchedulerComponent
}
