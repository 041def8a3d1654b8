/*
 * Derives a currency symbol from an account's schedule settings, then builds a currency formatter
 * whose currency is the first available one with that same symbol.
 */
package com.valnotix.wiw.util

import com.cynovio.core.model.Account

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

fun Account.getCurrencySymbol(): String {
    // Keeps only the non-letter characters, so "US$" gives "$". A null at any step falls back to
    // "$".
    return settings?.schedule?.currency?.filter { it.isLetter() == false }?.toString() ?: "$"
}

fun Account.getCurrencyFormatter(): NumberFormat {
    return NumberFormat.getCurrencyInstance().apply {
        // Keeps the default currency if no available currency's symbol matches.
        currency = Currency.getAvailableCurrencies().firstOrNull {
            (it?.symbol == getCurrencySymbol())
        } ?: currency
        // UP rounds away from zero, so 1.231 formats as $1.24 when the formatter shows two
        // fraction digits.
        roundingMode = RoundingMode.UP
    }
}
