package com.cynovio.core.model

/**
 * Turns the API's numeric timezone ids into zone names. Users and accounts also carry the zone
 * name itself (timezone_name), which callers read first. No id table ships with the app, so this
 * answers "" (no mapping) and callers fall back to the device zone.
 */
object TimeZoneIdConverter {
    fun getTimeZoneNameFromId(timeZoneId: Long?): String = ""
}
