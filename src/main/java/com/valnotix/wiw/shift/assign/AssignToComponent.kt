/*
 * Dagger subcomponent injecting AssignToActivity from AssignToModule's bindings.
 */
package com.valnotix.wiw.shift.assign

import dagger.Subcomponent

@Subcomponent(modules = [(AssignToModule::class)])
interface AssignToComponent {

    fun inject(activity: AssignToActivity)
}
