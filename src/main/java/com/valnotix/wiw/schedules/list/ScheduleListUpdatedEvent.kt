/*
 * Posted on RxBus2 to make the schedule list reload quietly.
 */
package com.valnotix.wiw.schedules.list

object ScheduleListUpdatedEvent
