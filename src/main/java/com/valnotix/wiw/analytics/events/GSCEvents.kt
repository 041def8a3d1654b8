/*
 * Names four guided setup analytics events, from viewing a step to finishing, each exposing a
 * readable phrase as value.
 */
package com.valnotix.wiw.analytics.events

sealed class GSCEvents(override var value: String) : AnalyticsEvents {
    data object ViewedSetupStep : GSCEvents("Viewed setup step")

    data object GuidedSetupActionTaken : GSCEvents("Guided setup action taken")

    data object AIImportError : GSCEvents("AI import error")

    data object FinishGuidedSetup : GSCEvents("Finish guided setup")
}
