/*
 * Provides the loading screen's presenter, returning the one held by the ConfigurationRetainer
 * when there is one and otherwise creating a new one and storing it there.
 */
package com.valnotix.wiw.mfa.authapp

import com.valnotix.wiw.mfa.MfaRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

class MfaVerifyCodeLoadingModule(private val configurationRetainer: ConfigurationRetainer?) {

  fun providesMfaVerifyCodeLoadingPresenter(
    coroutineContextProvider: CoroutineContextProvider,
    mfaRepository: MfaRepository
  ): MfaVerifyCodeLoadingPresenter {
    // Reuse the presenter retained across configuration changes, if any
    val savedPresenter = configurationRetainer?.getItem<MfaVerifyCodeLoadingPresenter>(
        MfaVerifyCodeLoadingKeys.SAVED_PRESENTER)
    if (savedPresenter != null) {
      return savedPresenter
    }
    val presenter = MfaVerifyCodeLoadingPresenter(
        mfaRepository,
        coroutineContextProvider)
    // With a null retainer nothing is stored, so each call builds a new presenter.
    configurationRetainer?.saveItem(MfaVerifyCodeLoadingKeys.SAVED_PRESENTER, presenter)
    return presenter
  }
}
