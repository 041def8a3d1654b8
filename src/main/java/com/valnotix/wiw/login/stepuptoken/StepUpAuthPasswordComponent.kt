/*
 * Declares a Dagger subcomponent that injects the password step-up fragment.
 */
package com.valnotix.wiw.login.stepuptoken

import dagger.Subcomponent

@Subcomponent(modules = [StepUpAuthPasswordModule::class])
interface StepUpAuthPasswordComponent {
    fun inject(fragment: StepUpAuthPasswordFragment)
}
