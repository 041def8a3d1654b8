/*
 * Fluent builder for punch-state request query parameters. Each setter stores its value through
 * RequestBuilder.putQueryValue and returns the builder for chaining. queryMap adds the device type
 * before handing back the collected map.
 */
package com.valnotix.wiw.data.punchstate

import com.valnotix.wiw.util.RequestBuilder
import com.cynovio.core.model.punchstate.PunchStateDeviceType

class PunchStateQueryBuilder : RequestBuilder() {

    fun userId(userId: Long): PunchStateQueryBuilder {
        putQueryValue("userId", userId)
        return this
    }

    /**
     * Zero or negative ids are skipped, so the key is left out rather than sent as 0. siteId and
     * shiftId follow the same rule.
     */
    fun locationId(locationId: Long): PunchStateQueryBuilder {
        if (locationId > 0) {
            putQueryValue("locationId", locationId)
        }
        return this
    }

    fun siteId(siteId: Long): PunchStateQueryBuilder {
        if (siteId > 0) {
            putQueryValue("siteId", siteId)
        }
        return this
    }

    fun shiftId(shiftId: Long): PunchStateQueryBuilder {
        if (shiftId > 0) {
            putQueryValue("shiftId", shiftId)
        }
        return this
    }

    /**
     * Coordinates and confidence have no range check, so 0f is sent as given.
     */
    fun latitude(latitude: Float): PunchStateQueryBuilder {
        putQueryValue("latitude", latitude)
        return this
    }

    fun longitude(longitude: Float): PunchStateQueryBuilder {
        putQueryValue("longitude", longitude)
        return this
    }

    fun confidence(confidence: Float): PunchStateQueryBuilder {
        putQueryValue("confidence", confidence)
        return this
    }

    /**
     * The device type is set each time the map is read, so callers never set it themselves.
     */
    override fun queryMap(): Map<String, Any?> {
        putQueryValue("deviceType", PunchStateDeviceType.MOBILE.type)
        return super.queryMap()
    }

}
