/*
 * Builds the presenter for this screen and keeps one instance alive across configuration changes
 * through an optional ConfigurationRetainer.
 */
package com.valnotix.wiw.navigation.more

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.CynoVioAPIEndpoint

/**
 * With a null retainer nothing is looked up or saved, so every call builds a new presenter.
 */
class MoreNavigationModule(private val configurationRetainer: ConfigurationRetainer?) {

  /**
   * When a presenter is reused, all arguments are ignored and it keeps the user, account and
   * collaborators it was first built with. The stored item is cast to MoreNavigationPresenter?, so
   * the SAVED_PRESENTER key must hold either a presenter or nothing. A missing item falls through
   * the elvis operator to a new instance, which is then saved under that key.
   */
  fun providesMoreNavigationPresenter(
      currentUser: User,
      account: Account,
      requestsRepository: RequestsRepository,
      accountsRepository: AccountsRepository,
      featureRouter: FeatureRouter,
      visibilityAccess: MoreNavigationVisibilityAccess,
      application: CynoVioApplication,
      apiEnvironment: APIEnvironment,
      apiEndpoint: CynoVioAPIEndpoint,
      analyticsDispatcher: AnalyticsDispatcher,
      contextProvider: CoroutineContextProvider
  ): MoreNavigationPresenter {
    // Reuse a presenter retained across configuration changes, otherwise create and retain a new one
    return (configurationRetainer?.getItem(MoreNavigationKeys.SAVED_PRESENTER) as MoreNavigationPresenter?)
        ?: MoreNavigationPresenter(
            currentUser,
            account,
            requestsRepository,
            accountsRepository,
            featureRouter,
            application,
            visibilityAccess,
            apiEnvironment,
            apiEndpoint,
            analyticsDispatcher,
            contextProvider
        ).also { presenter ->
          configurationRetainer?.saveItem(MoreNavigationKeys.SAVED_PRESENTER, presenter)
        }
  }
}
