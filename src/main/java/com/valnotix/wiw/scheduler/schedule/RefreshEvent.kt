package com.valnotix.wiw.scheduler.schedule

/**
 * Carries no data; asks the schedule to reload.
 */
class RefreshEvent
