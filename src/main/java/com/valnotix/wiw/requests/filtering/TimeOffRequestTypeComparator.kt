/*
 * Orders time-off type picker items by their display name, which comes from the type together with
 * the item's paid flag.
 */
package com.valnotix.wiw.requests.filtering

import com.valnotix.wiw.requests.TimeOffRequestTypeItemPickerPOJO

class TimeOffRequestTypeComparator<T>(private val presenter: RequestFiltersPresenter) : Comparator<TimeOffRequestTypeItemPickerPOJO> {
    override fun compare(o: TimeOffRequestTypeItemPickerPOJO, o1: TimeOffRequestTypeItemPickerPOJO): Int {
        // Both display names are rebuilt on every comparison through the presenter's application.
        val nameForDisplay =
            o.type.getNameForDisplay(presenter.application, o.isPaid)
        return compareValues(nameForDisplay, o1.type.getNameForDisplay(presenter.application, o1.isPaid))
    }
}
