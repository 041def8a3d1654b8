/*
 * Declares a memberless singleton, so every reference is one instance.
 */
package com.valnotix.wiw.shift.read

object RefreshForCreatedShiftEvent
