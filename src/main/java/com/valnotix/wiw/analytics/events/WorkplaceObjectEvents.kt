/*
 * Sealed workplace analytics events; its one object carries a plain-phrase value.
 */
package com.valnotix.wiw.analytics.events

sealed class WorkplaceObjectEvents(override val value: String) : AnalyticsEvents {
    data object NewUserAdded : WorkplaceObjectEvents("New user added")
}
