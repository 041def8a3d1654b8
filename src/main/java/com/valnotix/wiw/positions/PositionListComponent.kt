/*
 * Dagger-style injector that supplies dependencies to the position list activity.
 */
package com.valnotix.wiw.positions

interface PositionListComponent {
    fun inject(activity: PositionListActivity)
}
