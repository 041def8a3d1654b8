package com.valnotix.wiw.employee

/**
 * Diffs this list against [data], returning a Pair of index lists (added, removed).
 */
fun List<Any>.diff(data: List<Any>) : Pair<List<Int>, List<Int>> {
  // minus drops every occurrence of an element found in data, so duplicates leave together.
  val toRemove = this.minus(data).filter(this::contains).mapIndexed { i, _ -> i }
  val toAdd = data.minus(this).filter(this::contains).mapIndexed { i, _ -> i }
  return toAdd to toRemove
}
