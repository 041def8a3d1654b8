/*
 * Common contract for analytics properties: each implementer exposes one string value.
 */
package com.valnotix.wiw.analytics.properties

interface AnalyticsProperties {
    val value: String
}
