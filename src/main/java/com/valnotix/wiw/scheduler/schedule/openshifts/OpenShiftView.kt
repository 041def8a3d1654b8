/*
 * Contract through which the open-shifts screen receives already formatted total-hours text.
 */
package com.valnotix.wiw.scheduler.schedule.openshifts

interface OpenShiftView {
  fun setTotalHoursText(hours: String)
}
