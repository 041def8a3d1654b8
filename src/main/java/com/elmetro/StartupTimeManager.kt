/*
 * Holds a process-wide launch timestamp that any code can read but only this object can assign.
 */
package com.elmetro

object StartupTimeManager {
    var startTime: Long = 0L
        private set
}
