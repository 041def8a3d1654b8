/*
 * Keeps a map from list position to a selected flag, which by default is a LinkedHashMap, so
 * getSelected returns positions in the order they were first set.
 */
package com.valnotix.wiw.picker

data class SelectedPositionIdsMap(
    val allowMultiSelect: Boolean = false,
    private val selectedPositions: MutableMap<Int, Boolean> = LinkedHashMap()
) {
    fun clear() {
        selectedPositions.clear()
    }

    fun isEmpty(): Boolean {
        // Entries set to false stay in the map, so emptiness means no entry is true; for example
        // {2=false} counts as empty.
        return selectedPositions.isEmpty() || selectedPositions.filter { it.value }.isEmpty()
    }

    fun getSelected(): List<Int> {
        return selectedPositions.filter { it.value }.map { it.key }
    }

    fun isSelected(position: Int): Boolean {
        return selectedPositions[position] ?: false
    }

    fun setSelected(position: Int, selected: Boolean) {
        selectedPositions[position] = selected
    }

}
