package com.valnotix.wiw.util

import android.view.View
import android.widget.EditText
import java.math.RoundingMode
import java.text.NumberFormat

private val currencyFormat = NumberFormat.getCurrencyInstance().apply {
    roundingMode = RoundingMode.UP
}

/**
 * Tries to format a String as a currency (without a currency symbol), rounding up the digits in
 * the cents place if necessary.
 *
 * @return null if the String is null, blank, or can't be parsed as a Double, otherwise returns
 *         the rounded number as a String
 */
fun String?.roundedString(): String? {
    if (isNullOrBlank()) return null

    val parsed = toDoubleOrNull() ?: return null

    // The currency format follows the device locale and only "$" is stripped, so separators
    // remain; in a US locale "1234.561" gives "1,234.57".
    return currencyFormat.format(parsed).replace("$", "")
}

/**
 * Manually sets the onFocusChangeListener on an EditText to both invoke the previous behavior
 * (if any) as well as notify the passed observer callback that the view had user focus.
 */
fun EditText.trackInteraction(onFocusGained: (EditText) -> Unit) {
    // The old listener is captured before it is replaced, so it still runs first on every focus
    // change.
    val previousListener = onFocusChangeListener
    setOnFocusChangeListener { view, hasFocus ->
        previousListener?.onFocusChange(view, hasFocus)
        if (hasFocus) {
            onFocusGained(this)
        }
    }
}
