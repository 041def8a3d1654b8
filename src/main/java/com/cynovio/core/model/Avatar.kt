/*
 * Parcelable, serializable avatar model that turns a URL template into sized image links:
 * getUrlForGivenFormat prefers cacheUrl over url and substitutes the size name that getSizeValue
 * picks.
 */
package com.cynovio.core.model

import android.os.Parcelable
import io.sentry.android.core.SentryLogcatAdapter
import java.net.MalformedURLException
import java.net.URL
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Avatar(
    val url: String? = "",

    val cacheUrl: String? = "",

    val size: String = ""

) : Parcelable {

    private val logtag = Avatar::class.java.simpleName

    val hash: String
        get() {

            try {

                val mUrl = URL(url)

                // The path begins with a slash, so element 0 is empty and element 1 is the first
                // segment, e.g. "/abc/%s" gives "abc"; a path with no segment yields "".
                val paths = mUrl.path.split("/").toTypedArray()

                return paths.getOrNull(1) ?: ""

            } catch (e: MalformedURLException) {

                // Malformed input is logged and falls through to the empty result.
                SentryLogcatAdapter.e(logtag, "mUrl is malformed: $url", e)

            }

            return ""
        }

    fun getUrlForGivenFormat(aSize: Int, showPlaceholder: Boolean = true): String {
        val newUrl = when {
            !cacheUrl.isNullOrEmpty() -> cacheUrl
            !url.isNullOrEmpty() -> url
            else -> ""
        }

        var result = ""

        val size = getSizeValue(aSize)

        // Every "%s" is replaced, e.g. aSize 100 maps to "small".
        if (newUrl.isNotEmpty()) result =
            newUrl.replace("%s", size)

        if (!showPlaceholder) result += "?default=f"

        return result
    }

    private fun getSizeValue(aSize: Int): String {
        val size = when (aSize) {
            in Int.MIN_VALUE..32 -> "micro"
            in 33..64 -> "mini"
            in 65..128 -> "small"
            in 129..256 -> "medium"
            in 257..512 -> "large"
            else -> "original"
        }
        return size
    }
}
