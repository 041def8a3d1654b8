/*
 * Declares the injector that fills in the loading fragment's presenter.
 */
package com.valnotix.wiw.mfa.authapp

interface MfaVerifyCodeLoadingComponent {
  fun inject(fragment: MfaVerifyCodeLoadingFragment)
}
