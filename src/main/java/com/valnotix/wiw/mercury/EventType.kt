/*
 * Fixed set of event kinds. The private constructor means only these objects exist, and each name
 * string becomes the event type of a MercuryPayload built by MercuryLoggerImpl.
 */
package com.valnotix.wiw.mercury

sealed class EventType private constructor(val name: String) {
    object ScreenView : EventType("mobile::screenView")
    object Gesture : EventType("mobile::onGesture")
    object PunchInteraction : EventType("engineering::punchInteraction")
    object GrowthShare : EventType("growth::shareReferralDialog")
    object FeedbackForm : EventType("feedback::productSurvey")
    object Debug : EventType("engineering::debug")
    object Experiment : EventType("experiment::assignments")

    object AttendancePunchData : EventType("attendance::rawPunchDetails")

    object LaunchDarklyFlagEval : EventType("engineering::launchDarklyFlagEval")
}
