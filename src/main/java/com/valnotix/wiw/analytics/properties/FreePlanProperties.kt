/*
 * Declares a single analytics property whose value is the string "Feature".
 */
package com.valnotix.wiw.analytics.properties

sealed class FreePlanProperties(override val value: String) : AnalyticsProperties {
    data object Feature : FreePlanProperties("Feature")
}
