/*
 * Injection contract that fills in a LocationListActivity's dependencies.
 */
package com.valnotix.wiw.schedules.list

interface LocationListComponent {
    fun inject(activity: LocationListActivity)
}
