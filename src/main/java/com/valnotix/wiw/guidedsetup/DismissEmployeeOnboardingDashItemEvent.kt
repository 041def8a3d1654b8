package com.valnotix.wiw.guidedsetup

/** Sent when the employee onboarding dashboard item is closed. */
object DismissEmployeeOnboardingDashItemEvent
