/*
 * Lists product feedback analytics events as dotted-name singletons. Unlike its siblings, the
 * class does not implement AnalyticsEvents.
 */
package com.valnotix.wiw.analytics.events

@Suppress("Unused", "PropertyName")
sealed class ProductFeedbackEvents(val value: String) {

    data object PrimerSelect : ProductFeedbackEvents("product_feedback.primer.select")
    data object Select : ProductFeedbackEvents("product_feedback.select")
    data object Send : ProductFeedbackEvents("product_feedback.send")

}
