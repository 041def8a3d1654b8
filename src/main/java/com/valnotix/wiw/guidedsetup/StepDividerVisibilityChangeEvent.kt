/*
 * Event carrying one flag: whether the step divider should be shown.
 */
package com.valnotix.wiw.guidedsetup

data class StepDividerVisibilityChangeEvent(
    val isVisible: Boolean
)
