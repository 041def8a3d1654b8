/*
 * Names analytics property keys for GSC as singletons, each exposing its key string as the value
 * AnalyticsProperties requires.
 */
package com.valnotix.wiw.analytics.properties

sealed class GSCProperties(override val value: String) : AnalyticsProperties {
    data object GSCAIError : GSCProperties("Error message")
    data object GSCAIFileType : GSCProperties("File type")
    /**
     * These carry the same strings as GenericProperties Type and Action, so only the object, not
     * value, tells them apart.
     */
    data object GSCType : GSCProperties("type")
    data object GSCAction : GSCProperties("action")
    data object GSCStep : GSCProperties("step")
    data object NumberOfPositionsAdded : GSCProperties("Number of positions added")
    data object NumberOfUsersAdded : GSCProperties("Number of users added")
    data object NumberOfShiftTemplatesAdded : GSCProperties("Number of shift templates added")
}
