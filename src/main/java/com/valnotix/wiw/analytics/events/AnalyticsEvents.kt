/*
 * Common contract for event types: each supplies its string identifier as value.
 */
package com.valnotix.wiw.analytics.events

interface AnalyticsEvents {
    val value: String
}
