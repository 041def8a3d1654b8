/*
 * Enumerates availability event frequencies, each carrying an integer id; INVALID holds 0.
 */
package com.cynovio.core.model.availability

enum class AvailabilityEventFrequency(
    val id: Int
) {
    INVALID(0),
    DAILY(1),
    WEEKLY(2),
    BIWEEKLY(3)
}
