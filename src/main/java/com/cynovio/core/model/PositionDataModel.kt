/*
 * Holds one position record, decoded from JSON with snake_case keys and passed between Android
 * components as a Parcelable. Its stored color string is converted to a packed ARGB int again on
 * every read of colorInt.
 */
package com.cynovio.core.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PositionDataModel(
    val id: Long = 0,
    @SerialName("account_id")
    val accountId: Long = 0,
    val name: String,
    val color: String? = "",
    val sort: Int = 0,
    @SerialName("tips_tracking")
    val tipsTracking: Boolean = false,
    @SerialName("is_deleted")
    val isDeleted: Boolean = false
) : Parcelable {

    val header: String
        get() = name
    val detail: String
        get() = ""

    val colorInt: Int
        get() = parseColor(color)

    fun parseColor(mColor: String?): Int {
        var mutableColor = mColor
        // Null, empty and unparseable colors all return 0, so callers cannot tell them apart from
        // transparent black.
        if (mutableColor == null || mutableColor.isEmpty()) return 0

        // Prefix with "#" when the stored value lacks it
        if (!mutableColor.contains("#"))
            mutableColor = "#$mutableColor"

        return try {
            Color.parseColor(mutableColor)
        } catch (_: IllegalArgumentException) {
            0
        }
    }
}
