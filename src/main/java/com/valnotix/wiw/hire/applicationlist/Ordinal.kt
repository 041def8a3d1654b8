package com.valnotix.wiw.hire.applicationlist

import kotlin.math.abs
import kotlin.math.pow

class Ordinal(var rawValue: String = DEFAULT_ORDER) {
    companion object {
        const val DEFAULT_ORDER = "oooh"

        val Characters = "abcdefghijklmnopqrstuvwxyz".toCharArray()
    }

    /// Returns an Ordinal string that will sort just before this one
    fun preceding(): Ordinal {
        // Find last character index in string that can decrement
        val index = rawValue.indices.findLast { rawValue[it] > Characters.first() }
        // Lowers that character and fills the rest with 'z': "oba" becomes "oaz".
        return if (index != null) {
            val prefix = rawValue.substring(0, index)
            val position = Characters.indexOf(rawValue[index] - 1)
            val ch = Characters[position]

            val lastchar = Characters.last()

            val suffix = lastchar.toString().repeat(rawValue.length - prefix.length - 1)
            Ordinal(prefix + ch + suffix)
        } else {
            // Strip off last character
            if (rawValue.length > 1) {
                 // All 'a' characters: shortening sorts earlier; a lone "a" is returned unchanged.
                 Ordinal(rawValue.dropLast(1))
            } else {
                this
            }
        }
    }

    /// Returns an Ordinal string that will sort just after this one
    fun following(): Ordinal {
        // Find last character index in string that can increment
        val index = rawValue.indices.findLast { rawValue[it] < Characters.last() }
        // Raises that character and resets the rest to 'a': "ozz" becomes "paa".
        return if (index != null) {
            val prefix = rawValue.substring(0, index)
            val position = Characters.indexOf(rawValue[index] + 1)
            val ch = Characters[position]

            val firstchar = Characters.first()

            val suffix = firstchar.toString().repeat(rawValue.length - prefix.length - 1)
            Ordinal(prefix + ch + suffix)
        } else {
            // Append a character
            Ordinal(rawValue + Characters.first())
        }
    }

    /// Returns an Ordinal string that will sort between this and the specified Ordinal
    fun midpoint(other : Ordinal): Ordinal {
        if (rawValue == other.rawValue) return this

        // Sort the two values
        val ranges = listOf(rawValue, other.rawValue).sorted()
        // Sorted so a is never above b, whichever Ordinal is the receiver.
        val a = ranges[0]
        val b = ranges[1]

        // Keep the characters as they are, leading 'a' included
        var aStr = a
        var bStr = b

        // Get the shared prefix
        val prefix = rawValue.commonPrefixWith(other.rawValue)
        aStr = aStr.substring(prefix.length)
        bStr = bStr.substring(prefix.length)

        // Right-pad with firstchar
        val padCount1 = kotlin.math.max(aStr.length, bStr.length) - aStr.length
        // Both bounds are padded with 'a', so both have equal length.
        aStr += Characters[0].toString().repeat(padCount1)

        // Right-pad with firstchar (if necessary); 'z' would lift a shorter upper bound above itself
        val padCount2 = kotlin.math.max(aStr.length, bStr.length) - bStr.length
        bStr += Characters.first().toString().repeat(padCount2)

        // Example: "b" and "d" give 1 and 3, a gap of 2, so the result is toBase26(2) = "c".
        val numerator = fromBase26(aStr)
        val denominator = fromBase26(bStr) - numerator

        // Values too close to split: append a character instead
        return if (abs(denominator) < 2) {
            Ordinal(prefix + aStr + "m")
        } else {
            Ordinal(prefix + toBase26(numerator + (denominator / 2)).padStart(aStr.length, Characters.first()))
        }
    }

    /**
     * Goes through Double, so the result is exact only up to 26^11.
     */
    private fun Long.pow(exp: Int): Long { return toDouble().pow(exp).toLong() }

    /// Return a number in base10, reading each character's index as a digit in base Characters.size
    private fun fromBase26(string: String = rawValue): Long {
        // Radix is 26: "ba" reads as 1*26 + 0 = 26.
        return string
                .map { ch -> Characters.indexOf(ch) }
                .reversed()
                .withIndex()
                .fold(0L) { sum, (index, value) ->
                    sum + value * ((Characters.size.toLong()) .pow(index))
                }
    }

    /// Returns an Ordinal string for the specified number n
    private fun toBase26(n: Long): String {
        // Leading 'a' digits are never produced, and n of zero or less
        // gives an empty string.
        val radix = Characters.size
        var remainder = n
        var str = ""
        while (remainder > 0) {
            str = "${Characters[(remainder % radix).toInt()]}$str"
            remainder /= radix
        }
        return str
    }
}
