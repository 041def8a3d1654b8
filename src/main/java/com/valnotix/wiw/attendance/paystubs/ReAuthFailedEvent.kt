/*
 * A singleton with no fields, so every reference is the same instance.
 */
package com.valnotix.wiw.attendance.paystubs

object ReAuthFailedEvent
