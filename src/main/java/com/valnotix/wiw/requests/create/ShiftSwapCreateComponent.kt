/*
 * Declares one inject method, taking a ShiftSwapCreateActivity, for an implementing component to
 * supply.
 */
package com.valnotix.wiw.requests.create

interface ShiftSwapCreateComponent {
    fun inject(activity: ShiftSwapCreateActivity)
}
