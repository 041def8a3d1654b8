/*
 * Dagger subcomponent that injects the create/update activity using PositionCreateUpdateModule.
 */
package com.valnotix.wiw.positions

import dagger.Subcomponent

@Subcomponent(modules = arrayOf(PositionCreateUpdateModule::class))
interface PositionCreateUpdateComponent {

    fun inject(activity: PositionCreateUpdateActivity)

}
