/*
 * Compares elements by casting both to String, so any element that is not a String throws.
 */
package com.valnotix.wiw.chat

import kotlin.comparisons.compareValues

class UpdateParticipantsComparator1<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(a as String, b as String)
}
