/*
 * Declares one analytics event for request filters, carrying its label string.
 */
package com.valnotix.wiw.analytics.events

sealed class RequestsEvents(override val value: String) : AnalyticsEvents {
    data object RequestFilters : RequestsEvents("Request filters")
}
