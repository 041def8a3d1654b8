/*
 * Wraps an avatar URL and returns it with a scheme, prefixing "http:" when none is present and
 * passing null through.
 */
package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Holds the url for a size of avatar.
 */
@Parcelize
@Serializable
data class AvatarSize(
    val url: String?
) : Parcelable {

    fun getFormattedUrl(): String? {

        if (url == null) {
            return null
        }

        return if (url.startsWith("http:") || url.startsWith("https:")) {
            url
        } else "http:$url"

    }
}
