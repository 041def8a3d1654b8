/*
 * Dagger subcomponent, built from ForgotPasswordModule, that fills ForgotPasswordFragment's
 * injected fields.
 */
package com.valnotix.wiw.login.resetpassword

import dagger.Subcomponent

@Subcomponent(modules = arrayOf(ForgotPasswordModule::class))
interface ForgotPasswordComponent {

    fun inject(fragment: ForgotPasswordFragment)

}
