package com.valnotix.wiw.clockin

/**
 * Sent on SharedEventFlow after a clock in, clock out or break start succeeds; the message is the
 * text the success dialog shows.
 */
data class ClockInOutSuccessEvent(val message: String)
