/*
 * Contract for a view that redraws itself entirely from one legacy view state.
 */
package com.valnotix.wiw.shift.create

interface ShiftCreateUpdateViewLegacy {
    fun render(state: ShiftCreateUpdateViewStateLegacy)
}
