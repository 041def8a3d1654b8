/*
 * Holds the location filter value that OpenShiftsDelegate checks when detecting single-site
 * selection.
 */
package com.valnotix.wiw.scheduler.schedule.adapter

const val ALL_SCHEDULES: Long = 0L
