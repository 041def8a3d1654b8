/*
 * Lists the attendance notice kinds, each serialized as a numeric code string and carrying a sort
 * rank separate from both that code and declaration order.
 */
package com.cynovio.core.model.punches.notices

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NoticeType(val sortOrder: Int) {
    /**
     * Ranks run 0 to 9 with no repeats, so ABSENT (0) sorts ahead of WRONG_LOCATION (1) though
     * declared later.
     */
    @SerialName("103")
    WRONG_LOCATION(1),

    @SerialName("107")
    FORGOT_CLOCK_OUT(7),

    @SerialName("110")
    NOT_SCHEDULED(9),

    @SerialName("120")
    NO_SHOW(8),

    @SerialName("121")
    ABSENT(0),

    @SerialName("131")
    CLOCK_IN_EARLY(2),

    @SerialName("132")
    CLOCK_IN_LATE(4),

    @SerialName("133")
    CLOCK_OUT_EARLY(5),

    @SerialName("134")
    CLOCK_OUT_LATE(6),

    @SerialName("135")
    MISSED_CLOCK_IN(3)
}
