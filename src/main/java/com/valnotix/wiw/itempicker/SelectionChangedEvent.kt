/*
 * Carries the ids that are selected after a picker selection changes.
 */
package com.valnotix.wiw.itempicker

data class SelectionChangedEvent(val currentSelectedIds: List<String>)
