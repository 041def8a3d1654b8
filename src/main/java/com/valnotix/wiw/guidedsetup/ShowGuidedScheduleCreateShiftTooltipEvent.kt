package com.valnotix.wiw.guidedsetup

/**
 * Event to signify views that the state of guided setup progress is such that the shift creating
 * step should be highlighted or provided tooltip guidance.
 */
object ShowGuidedScheduleCreateShiftTooltipEvent
