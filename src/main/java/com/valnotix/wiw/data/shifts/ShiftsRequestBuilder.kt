/*
 * Builds query parameters for shift requests on top of RequestBuilder. Every method stores values
 * through putQueryValue and returns the builder via apply, so calls chain. Flags are set to true,
 * and id lists become one comma-separated string.
 */
package com.valnotix.wiw.data.shifts

import com.valnotix.wiw.util.RequestBuilder
import org.joda.time.DateTime

class ShiftsRequestBuilder : RequestBuilder() {

    /**
     * Each map entry becomes a separate query value.
     */
    fun withFilters(filterQueryMap: Map<String, Any>) = apply {
        for ((key, value) in filterQueryMap) {
            putQueryValue(key, value)
        }
    }

    fun includeObjects() = apply {
        putQueryValue("include_objects", true)
    }

    fun unpublished() = apply {
        putQueryValue("unpublished", true)
    }

    fun deleted() = apply {
        putQueryValue("deleted", true)
    }

    fun includeSwaps() = apply {
        putQueryValue("include_swaps", true)
    }

    fun includeOpen() = apply {
        putQueryValue("include_open", true)
    }

    fun startDate(startDate: DateTime) = apply {
        putQueryValue("start", startDate)
    }

    fun endDate(endDate: DateTime) = apply {
        putQueryValue("end", endDate)
    }

    /**
     * For example, [3, 7] becomes "3,7", and a null id is written as the text null.
     */
    fun userIds(userIds: List<Long?>) = apply {
        putQueryValue("user_id", userIds.joinToString(","))
    }

    fun locationIds(locationIds: List<Long?>) = apply {
        putQueryValue("location_id", locationIds.joinToString(","))
    }
}
