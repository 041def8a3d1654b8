/*
 * Immutable screen state; the presenter replaces or copies it rather than changing its fields.
 */
package com.valnotix.wiw.onboarding.startday

data class StartDayViewState(val isSavingDay: Boolean = false,
                             val showError: String? = null,
                             val updateSelection: Boolean = false)
