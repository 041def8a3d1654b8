package com.cynovio.core.model.availability

enum class AvailabilityEventType(val value: Int) {
    UNKNOWN(-1),
    /**
     * NO_TYPE shares -1 with UNKNOWN; fromValue takes the first declared match, so -1 yields
     * UNKNOWN.
     */
    NO_TYPE(-1),
    UNAVAILABLE(1),
    PREFERRED(2);

    companion object {
        /**
         * Returns the [AvailabilityEventType] which matches [value] if found, [UNKNOWN] if not
         */
        @JvmStatic
        fun fromValue(value: Int): AvailabilityEventType {
            return values().firstOrNull {
                it.value == value
            } ?: UNKNOWN
        }
    }
}
