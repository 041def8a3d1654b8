/*
 * Single-method view contract that receives a whole ShiftDropCreateViewState to draw.
 */
package com.valnotix.wiw.requests.create

interface ShiftDropCreateView {

    fun render(state: ShiftDropCreateViewState)
}
