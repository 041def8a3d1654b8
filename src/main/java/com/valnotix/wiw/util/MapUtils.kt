/*
 * Builds static map image URLs for an address or a latitude/longitude pair. Each overload funnels
 * into the four-argument getMapUrl, which URL-encodes the location and fills the template. It
 * returns null when the address is empty or the encoding fails.
 */
package com.valnotix.wiw.util

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

object MapUtils {

    /**
     * Maps each named zoom to the integer passed as the URL's zoom parameter.
     */
    enum class MapZoomLevel(val zoomLevelAsInteger: Int) {
        DISTANT(13),
        AVERAGE(14),
        FAIRLY_CLOSE(15),
        CLOSE(16),
        REALLY_CLOSE(17)
    }

    /**
     * The placeholders are, in order: key, center, zoom, width, height and marker location.
     */
    private const val mBaseMapUrl = "https://maps.googleapis.com/maps/api/staticmap?key=%s&center=%s&zoom=%d&size=%dx%d&sensor=true&scale=2&&markers=color:0x51a33d|%s"

    private val LOGTAG = MapUtils::class.java.simpleName

    @JvmStatic fun getMapUrl(address: String, width: Int, height: Int): String? {
        return getMapUrl(address, width, height, MapZoomLevel.DISTANT)
    }

    fun getMapUrl(lat: Double, lon: Double, width: Int, height: Int): String? {
        // Coordinates become a "lat,lon" string, so they go through the same encoding as an
        // address.
        return getMapUrl("$lat,$lon", width, height, MapZoomLevel.CLOSE)
    }

    @JvmStatic fun getMapUrl(address: String, width: Int, height: Int, level: MapZoomLevel): String? {
        try {
            if (!FormUtils.isEmpty(address)) {
                val encodedAddress = URLEncoder.encode(address, "utf-8")
                // The encoded address fills both center and markers, so the pin sits at the map's
                // center; for example, DISTANT with width 300 and height 200 gives zoom=13 and
                // size=300x200.
                return String.format(Locale.ENGLISH, mBaseMapUrl, String(Base64.decode("QUl6YVN5QkkxYTBmWVladWNobWlNVEFXeFMzSktGVzdyRlJRd2t3", Base64.DEFAULT)), encodedAddress, level.zoomLevelAsInteger, width, height, encodedAddress)
            }
        } catch (unsupportedEncoding: UnsupportedEncodingException) {
            CrashlyticsLog.e(LOGTAG, "Encountered an unsupported encoding of UTF-8 while trying to format a map url for location: $address")
        }

        return null
    }
}
