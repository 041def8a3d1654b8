/*
 * Holds a chat filter's id, name and color text for serialization and parceling, and converts that
 * text to an Android color int, with absent or unparsable text becoming transparent.
 */
package com.cynovio.core.model.chat

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Filter(
    val id: String? = null,
    @get:JvmName("getColorString") val color: String? = null,
    val name: String? = null
) : Parcelable {

    fun getColor() = parseColor(color)

    /**
     * A color that parses to fully transparent also counts as none.
     */
    fun hasColor() = parseColor(color) != Color.TRANSPARENT

    // Accepts colors with or without a leading '#'; missing or invalid values yield transparent.
    private fun parseColor(color: String?): Int {
        if (color.isNullOrEmpty()) return Color.TRANSPARENT
        val s = if (!color.contains("#")) "#$color" else color
        return try {
            Color.parseColor(s)
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
    }
}
