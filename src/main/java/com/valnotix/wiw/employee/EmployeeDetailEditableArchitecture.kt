package com.valnotix.wiw.employee

/**
 * Diffs this list against [data], returning a Pair of index lists (added, removed).
 */
fun List<Any>.diff(data: List<Any>) : Pair<List<Int>, List<Int>> {
  // Every occurrence of an element found in data is kept, so duplicates leave together.
  val toRemove = this.indices.filter { this[it] !in data }
  val toAdd = data.indices.filter { data[it] !in this }
  return toAdd to toRemove
}
