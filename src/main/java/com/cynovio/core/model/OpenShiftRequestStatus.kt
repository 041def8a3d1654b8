package com.cynovio.core.model

import com.cynovio.core.util.serializers.OpenShiftRequestStatusSerializer
import kotlinx.serialization.Serializable

/**
 * Integer-coded status values for open shift requests.
 *
 * API Values (integer-coded):
 * - 0 = PENDING
 * - 1 = APPROVED
 * - 4 = CANCELED
 * - 5 = EXPIRED
 * - 6 = DENIED
 *
 * Use [fromValue] to convert from API integer values.
 */
@Serializable(with = OpenShiftRequestStatusSerializer::class)
enum class OpenShiftRequestStatus(val value: Int) {
    PENDING(0),

    APPROVED(1),

    /**
     * From here the ordinal and the API code differ (ordinal 2, value 4), so compare by value, not
     * ordinal.
     */
    CANCELED(4),

    EXPIRED(5),

    DENIED(6);

    companion object {
        /**
         * Converts an API integer value to the corresponding [OpenShiftRequestStatus] enum.
         *
         * @param value The integer status value from the API
         * @return The matching [OpenShiftRequestStatus] or null if not found
         */
        fun fromValue(value: Int): OpenShiftRequestStatus? {
            // Unknown codes, including the unused 2 and 3, return null instead of throwing;
            // callers must handle that.
            return values().find { it.value == value }
        }
    }
}
