/*
 * Holds shared analytics property keys as a sealed set of singletons, so a when over
 * GenericProperties covers every key without an else branch.
 */
package com.valnotix.wiw.analytics.properties

sealed class GenericProperties(override val value: String) : AnalyticsProperties {
    /**
     * Because these are data objects, toString yields the object name, such as Action, while value
     * yields the key string action.
     */
    data object Action : GenericProperties("action")
    data object ActionTaken : GenericProperties("Action taken")
    data object End : GenericProperties("end")
    data object ErrorCode : GenericProperties("error_code")
    data object ErrorMessage : GenericProperties("error_message")
    data object Selected : GenericProperties("selected")
    data object Start : GenericProperties("start")
    data object Type : GenericProperties("type")
    data object Value : GenericProperties("value")
    data object Field : GenericProperties("field")
    data object Option : GenericProperties("option")
    data object Enabled : GenericProperties("enabled")
    data object Source : GenericProperties("source")
    data object CTA : GenericProperties("cta")
}
