/*
 * Declares the injection entry point that supplies a ShiftCreateUpdateActivityLegacy's
 * dependencies.
 */
package com.valnotix.wiw.shift.create

interface ShiftCreateUpdateComponentLegacy {
    fun inject(activity: ShiftCreateUpdateActivityLegacy)
}
