/*
 * Builds a placeholder position with zero ids and sort, named and colored from app resources.
 */
package com.cynovio.core.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.cynovio.core.R

class NoPosition(context: Context) {
    val position: PositionDataModel

    init {
        val noPositionName = context.getString(R.string.no_position)
        val colorInt = ContextCompat.getColor(context, R.color.shift_default_color)
        // An opaque color gives eight hex digits, alpha first, for example #ff112233.
        val colorHex = "#" + Integer.toHexString(colorInt)

        position = PositionDataModel(id=0, accountId=0, name=noPositionName, color=colorHex, sort=0,isDeleted=false)
    }
}
