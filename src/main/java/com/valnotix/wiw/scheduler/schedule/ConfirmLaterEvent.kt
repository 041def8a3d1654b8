package com.valnotix.wiw.scheduler.schedule

/**
 * Event carrying a count for the confirm later button
 */
class ConfirmLaterEvent(
    val count: Int
)
