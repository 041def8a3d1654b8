/*
 * Orders location view models by their name values.
 */
package com.valnotix.wiw.requests.filtering

import com.valnotix.wiw.schedules.LocationViewModel

class LocationsByNameComparator<T> : Comparator<LocationViewModel> {
    override fun compare(o: LocationViewModel, o1: LocationViewModel): Int {
        // compareValues places a null name before any non-null one.
        return compareValues(o.name, o1.name)
    }
}
