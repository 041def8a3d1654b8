/*
 * Receives each state the hire form presenter emits and draws it.
 */
package com.valnotix.wiw.hire.hireform

interface HireFormView {
    fun render(state: HireFormViewState)
}
