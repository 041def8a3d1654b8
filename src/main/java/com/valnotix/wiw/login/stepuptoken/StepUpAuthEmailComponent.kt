/*
 * Declares an injection entry point that supplies a StepUpAuthEmailFragment's dependencies.
 */
package com.valnotix.wiw.login.stepuptoken

interface StepUpAuthEmailComponent {

    fun inject(fragment: StepUpAuthEmailFragment)
}
