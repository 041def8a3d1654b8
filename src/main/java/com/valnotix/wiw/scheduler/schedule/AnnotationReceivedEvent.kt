package com.valnotix.wiw.scheduler.schedule

import org.joda.time.DateTime

/**
 * Sent when an annotation for date arrives, so the schedule reloads.
 */
data class AnnotationReceivedEvent(val date: DateTime)
