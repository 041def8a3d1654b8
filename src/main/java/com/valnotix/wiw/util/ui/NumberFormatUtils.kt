/*
 * Number-to-text helpers for display.
 */
package com.valnotix.wiw.util.ui

import java.text.DecimalFormat

/**
 * "#.#" keeps at most one decimal: 3.0 gives "3", 2.46 gives "2.5".
 */
fun Number.trimTrailingZeros(): String {
    val formatter = DecimalFormat("#.#")
    return formatter.format(this)
}

/**
 * Uses the default locale, so the separator may be a comma.
 */
fun Double.toTwoDecimals(): String {
    return String.format("%.2f", this)
}
