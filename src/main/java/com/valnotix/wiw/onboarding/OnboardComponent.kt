/*
 * Dagger subcomponent for the onboarding scope. It injects OnboardActivity, and its plus methods
 * create child components for the start-day and add-employee pages, which can use the
 * onboarding-scoped bindings.
 */
package com.valnotix.wiw.onboarding

import com.valnotix.wiw.onboarding.addemployee.AddEmployeeComponent
import com.valnotix.wiw.onboarding.addemployee.AddEmployeeModule
import com.valnotix.wiw.onboarding.startday.StartDayComponent
import com.valnotix.wiw.onboarding.startday.StartDayModule
import dagger.Subcomponent

@OnboardScope
@Subcomponent(modules = [OnboardModule::class])
interface OnboardComponent {
    fun inject(onboardActivity: OnboardActivity)
    fun plus(module: StartDayModule): StartDayComponent
    fun plus(module: AddEmployeeModule): AddEmployeeComponent
}
