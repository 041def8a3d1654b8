/*
 * Pairs each punch failure reason with an integer code; UNKNOWN holds -1, outside the 101 to 106
 * range that the other six entries cover in declaration order.
 */
package com.cynovio.core.model.punchstate

enum class PunchStateErrorCode(val code: Int) {
    UNKNOWN(
        code = -1,
    ),
    BAD_DEVICE_LOCATION_RECEIVED(
        code = 101,
    ),
    BAD_SHIFT_LOCATION_RECEIVED(
        code = 102,
    ),
    OUT_OF_RANGE_FOR_SHIFT_LOCATION(
        code = 103,
    ),
    NOT_NEAR_PUNCH_LOCATION(
        code = 104,
    ),
    CLOCK_IN_TOO_EARLY(
        code = 105,
    ),
    NO_SHIFT_SCHEDULED(
        code = 106,
    ),
}
