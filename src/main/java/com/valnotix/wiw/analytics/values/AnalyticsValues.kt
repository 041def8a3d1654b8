package com.valnotix.wiw.analytics.values

/** Contract that any predefined value constants need to implement. */
sealed interface AnalyticsValues {
    /**
     * Sealed, so every implementation must sit in this module and package.
     */
    val value: String
}
