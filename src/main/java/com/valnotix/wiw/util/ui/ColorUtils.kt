/*
 * Picks a readable text color for a background color by weighting its red, green and blue channels
 * into a luminance between 0 and 1.
 */
package com.valnotix.wiw.util.ui

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.valnotix.wiw.R

fun getTextColorForBackground(context: Context, background: Int): Int {
    // The weights sum to 1, so a gray gives gray/255: 200,200,200 gives about 0.78, above 0.5, so
    // mine_shaft is returned, while black gives 0 and white text.
    val redComponent: Int = Color.red(background)
    val greenComponent: Int = Color.green(background)
    val blueComponent: Int = Color.blue(background)

    // Calculate the relative luminance
    val luminance: Double =
        (0.2126 * redComponent + 0.7152 * greenComponent + 0.0722 * blueComponent) / 255

    // Choose text color based on luminance
    val textColor: Int =
        if (luminance > 0.5) ContextCompat.getColor(context, R.color.mine_shaft) else ContextCompat.getColor(context, android.R.color.white)
    return textColor
}
