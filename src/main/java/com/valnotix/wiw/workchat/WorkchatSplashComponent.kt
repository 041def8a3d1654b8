/*
 * Dagger subcomponent that injects the splash activity using the splash module.
 */
package com.valnotix.wiw.workchat

import dagger.Subcomponent

@Subcomponent(modules = [WorkchatSplashModule::class])
interface WorkchatSplashComponent {

    fun inject(activity: WorkchatSplashActivity)
}
