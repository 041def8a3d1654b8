/*
 * Dagger subcomponent in PositionDetailScope that injects PositionDetailActivity using
 * PositionDetailModule.
 */
package com.valnotix.wiw.positions

import dagger.Subcomponent

@PositionDetailScope
@Subcomponent(modules = [PositionDetailModule::class])
interface PositionDetailComponent {

    fun inject(activity: PositionDetailActivity)
}
