/*
 * Lets a screen start contextual action mode for a multi-selection and report whether it is
 * active. NO_OP does neither and always reports false.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts

import com.valnotix.wiw.multiselector.MultiSelector

interface ActionModeListener {
    fun startActionMode(selector: MultiSelector)

    fun isActionModeActivated(): Boolean

    companion object {
        val NO_OP = object : ActionModeListener {
            override fun startActionMode(selector: MultiSelector) { /* no-op */ }

            override fun isActionModeActivated(): Boolean = false
        }
    }
}
