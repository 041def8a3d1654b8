/*
 * Supplies the home screen's presenters for one activity component, reusing instances kept in a
 * ConfigurationRetainer. Each provider first looks up a presenter under a fixed key and returns it
 * if one is found. Otherwise it builds a new presenter and saves it under the same key. When the
 * retainer is null, each call builds a fresh presenter and nothing is saved.
 */
package com.valnotix.wiw.ui.home

import android.annotation.SuppressLint
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.chat.WorkChatCacheManager
import com.valnotix.wiw.launchdarkly.LDClientFactory
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.NetworkStatusRepository
import com.valnotix.wiw.util.analytics.AnalyticsLogger
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.UnreadCountRepository
import com.valnotix.wiw.workchat.WorkchatActivityPresenter
import com.cynovio.core.model.Account
import com.cynovio.core.pref.APIEnvironment
import dagger.Module
import dagger.Provides

/**
 * The [dagger.Module] dependencies that should exist within the lifecycle of the corresponding
 * [HomeNavigationActivity].
 */
@Module
class HomeNavigationActivityModule(private val configurationRetainer: ConfigurationRetainer?) {

  /**
   * The scope annotation makes Dagger run this once per component; reuse across component
   * instances comes only from the retainer lookup below.
   */
  @SuppressLint("CheckResult")
  @HomeNavigationActivityScope
  @Provides
  fun providesHomeNavigationPresenter(
    preferences: AppPreferences,
    application: CynoVioApplication,
    analyticsLogger: AnalyticsLogger,
    featureRouter: FeatureRouter,
    currentUserProvider: CurrentUserProvider,
    account: Account,
    apiEnvironment: APIEnvironment,
    requestsRepository: RequestsRepository,
    unreadCountRepository: UnreadCountRepository,
    networkStatusRepository: NetworkStatusRepository,
    ldClient: LDClientFactory,
    analyticsDispatcher: AnalyticsDispatcher,
    contextProvider: CoroutineContextProvider
  ): HomeNavigationPresenter {

    // A retained presenter keeps the dependencies it was first built with, so the arguments passed
    // to this call are ignored in that case.
    val existingPresenter = configurationRetainer?.getItem<HomeNavigationPresenter>(HomeNavigationKeys.SAVED_PRESENTER)
    if (existingPresenter != null) return existingPresenter

    val newPresenter = HomeNavigationPresenter(
      preferences,
      application,
      analyticsLogger,
      featureRouter,
      currentUserProvider,
      account,
      apiEnvironment,
      requestsRepository,
      unreadCountRepository,
      networkStatusRepository,
      ldClient,
      analyticsDispatcher,
      contextProvider
    )

    // Saving right after construction means the next component built on the same retainer finds
    // this presenter under SAVED_PRESENTER instead of creating another.
    configurationRetainer?.saveItem(HomeNavigationKeys.SAVED_PRESENTER, newPresenter)
    return newPresenter
  }

  /**
   * Follows the same retain-or-create pattern, but its key is a literal string rather than a
   * HomeNavigationKeys constant, so both places must be kept in step.
   */
  @Provides
  @HomeNavigationActivityScope
  fun providesWorkchatActivityPresenter(
    workChatCacheManager: WorkChatCacheManager,
    account: Account,
    contextProvider: CoroutineContextProvider
  ): WorkchatActivityPresenter {
    val existingPresenter = configurationRetainer?.getItem<WorkchatActivityPresenter>("com.valnotix.wiw.workchat.host.savedPresenter")
    if (existingPresenter != null) return existingPresenter

    val newPresenter = WorkchatActivityPresenter(workChatCacheManager, account, contextProvider)
    configurationRetainer?.saveItem("com.valnotix.wiw.workchat.host.savedPresenter", newPresenter)
    return newPresenter
  }
}
