/*
 * A singleton-scoped Dagger component combining both detail modules with UserComponent's exposed
 * bindings, used to inject the time-off detail activity.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.di.UserComponent
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ShiftRequestDetailModule::class, TimeOffRequestDetailModule::class], dependencies = [UserComponent::class])
interface TimeOffRequestDetailComponent {
    fun inject (activity: TimeOffRequestDetailActivity)
}
