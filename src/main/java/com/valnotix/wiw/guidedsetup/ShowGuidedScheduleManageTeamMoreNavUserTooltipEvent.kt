package com.valnotix.wiw.guidedsetup

/**
 * Event to signify views that the state of guided setup progress is such that the more button on
 * a user row in manage schedule should be highlighted or provided tooltip guidance.
 */
object ShowGuidedScheduleManageTeamMoreNavUserTooltipEvent
