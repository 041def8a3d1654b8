/*
 * Converts text to and from space-separated U+hex code point notation, so
 * getEmoji(getEmojiUnicode(s)) gives back s.
 */
package com.valnotix.wiw.util

import java.util.Locale

fun String.getEmojiUnicode(): String {
    return this.codePoints()
        .toArray()
        .joinToString(separator = " ") { i ->
            "U+${Integer.toString(i, 16).uppercase(Locale.ROOT)}"
        }
}

fun String.getEmoji(): String {
    // Splitting "U+1F600 U+2764" gives "", "1F600 ", "2764". The empty piece is dropped, trim
    // strips the spaces, and any non-hex piece throws NumberFormatException.
    return this
        .split("U+")
        .filter{ it.length > 0 }
        .map { it.trim().toInt(16) }
        .toIntArray()
        .let { String(it, 0, it.size) }
}
