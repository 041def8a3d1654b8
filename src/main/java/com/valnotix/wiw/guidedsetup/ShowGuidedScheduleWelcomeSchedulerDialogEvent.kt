/*
 * Payload-free singleton event, so its type alone is the signal.
 */
package com.valnotix.wiw.guidedsetup

object ShowGuidedScheduleWelcomeSchedulerDialogEvent
