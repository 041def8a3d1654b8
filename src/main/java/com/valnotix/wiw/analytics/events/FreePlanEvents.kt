/*
 * Names two free plan analytics events, splash page and pay gate views.
 */
package com.valnotix.wiw.analytics.events

sealed class FreePlanEvents(override val value: String) : AnalyticsEvents {
    data object ViewedSplashPage : FreePlanEvents("Viewed Splash Page")

    data object ViewedPayGate : FreePlanEvents("Viewed Pay Gate")
}
