/*
 * Maps each punch alert kind to an integer code, with most codes a single bit.
 */
package com.cynovio.core.model.punches

enum class AlertType(
    val alertType: Int,
) {
    GENERAL(alertType = 0x0000),
    LATE(alertType = 0x0001),
    EARLY(alertType = 0x0002),
    LOCATION(alertType = 0x0004),
    /**
     * 0x0005 combines LOCATION (0x0004) and LATE (0x0001).
     */
    LOCATION_OR_LATE(alertType = 0x0005),
    MANUAL(alertType = 0x0008),
    NO_SHIFT(alertType = 0x0010),
    FORGOT(alertType = 0x0020)


}
