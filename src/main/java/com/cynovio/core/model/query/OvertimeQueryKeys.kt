/*
 * Builds a query map for overtime requests from optional filters, keyed by the constants declared
 * alongside. Each argument left null is left out of the map, so callers pass only the filters they
 * want. Id lists become comma-joined strings, while dates and booleans are stored as given.
 */
package com.cynovio.core.model.query

import org.joda.time.DateTime

class OvertimeQueryKeys {
    companion object {
        const val START = "start"
        const val END = "end"
        const val USERS = "users"
        const val LOCATIONS = "locations"
        const val POSITIONS = "positions"
        const val SITES = "sites"
        const val EXCLUDE_UNPUBLISHED = "excludeUnpublished"
        const val INCLUDE_RAW = "includeRaw"

        fun buildMap(
            start: DateTime? = null,
            end: DateTime? = null,
            userIds: List<Long>? = null,
            locationIds: List<Long>? = null,
            positionIds: List<Long>? = null,
            siteIds: List<Long>? = null,
            excludeUnpublished: Boolean? = null,
            includeRaw: Boolean? = null
        ): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            start?.let { map[START] = it }
            end?.let { map[END] = it }
            // A list such as [3, 7, 12] becomes "3,7,12"; an empty list is still added, as an
            // empty string.
            userIds?.let { map[USERS] = it.joinToString(",") }
            locationIds?.let { map[LOCATIONS] = it.joinToString(",") }
            positionIds?.let { map[POSITIONS] = it.joinToString(",") }
            siteIds?.let { map[SITES] = it.joinToString(",") }
            excludeUnpublished?.let { map[EXCLUDE_UNPUBLISHED] = it }
            includeRaw?.let { map[INCLUDE_RAW] = it }
            return map
        }
    }
}
