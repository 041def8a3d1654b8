/*
 * Defines the view's single callback, which receives each state to draw.
 */
package com.valnotix.wiw.shift.create

interface ShiftCreateUpdateView {

    fun render(state: ShiftCreateUpdateViewState)
}
