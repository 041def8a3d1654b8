/*
 * Scope annotation kept at runtime and placed on SchedulerComponent below.
 */
package com.valnotix.wiw.scheduler.schedule

@Retention(AnnotationRetention.RUNTIME)
annotation class ScheduleScope
