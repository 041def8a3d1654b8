package com.valnotix.wiw.util

inline fun <T> Iterable<T>.firstIndexOrNull(predicate: (T) -> Boolean): Int? {
    // Returns null when the iterable is empty or nothing matches.
    return withIndex().firstOrNull { predicate(it.value) }?.index
}

/**
 * Swaps `replaced` items starting at `from` for `that`; [a,b,c,d].patched(1, [x], 2) gives
 * [a,x,d].
 */
fun <E> Iterable<E>.patched(from: Int, that: Iterable<E>, replaced: Int) = take(from) + that + drop(from + replaced)

/**
 * Convert a list into a string separating the items by the Oxford comma if necessary.
 * Examples:
 *   Empty list => ""
 *   List with one value => "value"
 *   List with two values => "one and two"
 *   List with 5 values => "val, val, val, val, and value"
 */
fun <T> List<T>.joinWithOxfordComma(): String {
    return when (size) {
        0 -> ""
        1 -> first().toString()
        2 -> "${this[0]} and ${this[1]}"
        else -> "${dropLast(1).joinToString(", ")}, and ${last()}"
    }
}
