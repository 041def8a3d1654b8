/*
 * Builds the requests-list screen's view model and its three tab presenters, and keeps each in a
 * ConfigurationRetainer under a fixed string key. Every provider method follows the same steps:
 * look up its key, cast the result to the expected type, and on a miss construct the object, save
 * it and return it. Once an object is saved, later calls return it unchanged, so the arguments
 * passed then are ignored. The view model also fixes which tab fragments exist, based on account
 * scheduling and the shift-bidding flag.
 */
package com.valnotix.wiw.requests.list

import androidx.fragment.app.Fragment
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.filtering.RequestFiltersRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.HelpCenterHelper
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

/**
 * Each key maps to exactly one type. Two providers sharing a key would make a cast fail with
 * ClassCastException, or return the other provider's object.
 */
private const val VIEW_MODEL_KEY = "com.valnotix.wiw.requests.list.viewModel"
private const val PRESENTER_KEY_TIME_OFF = "com.valnotix.wiw.requests.list.timeoff.presenter"
private const val PRESENTER_KEY_SHIFT = "com.valnotix.wiw.requests.list.shift.presenter"
private const val PRESENTER_KEY_OPEN_SHIFT = "com.valnotix.wiw.requests.list.openshift.presenter"

class RequestsListModule(private var configurationRetainer: ConfigurationRetainer) {
  fun providesRequestsListVM(
    currentUser: User,
    account: Account,
    featureRouter: FeatureRouter
  ): RequestsListActivityVM {
    // When a retained model exists it is returned as is. Its fragment list and visibility flags
    // stay as first built, even if the user, account or feature flags passed now differ.
    var viewModel =
      configurationRetainer.getItem(VIEW_MODEL_KEY) as RequestsListActivityVM?
    if (viewModel == null) {
      val isSchedulingEnabled = account.hasScheduling()
      // Tab order is time off first, then shift only with scheduling, then open shift appended
      // last. Example: scheduling off and shift bidding on gives [TimeOff, OpenShift].
      val tabFragments: MutableList<Fragment> =
        if (isSchedulingEnabled) mutableListOf(
          TimeOffRequestsListFragment(),
          ShiftRequestsListFragment()
        )
        else mutableListOf(TimeOffRequestsListFragment())
      if (featureRouter.isShiftBiddingEnabled()) {
        tabFragments.add(OpenShiftRequestsListFragment())
      }
      /** If user can supervise or manage, or the account settings enable time off requests for the user */
      val canMakeTimeOffRequests =
        currentUser.canSupervise() || currentUser.canManage() || account.settings?.isTimeOffRequestsEnabledFor(
          currentUser
        ) == true

      // shiftRequestsTabVisible follows scheduling only, not shift bidding, and filtersVisible is
      // always true from this path.
      viewModel = RequestsListActivityVM(
        fragments = tabFragments,
        shiftRequestsTabVisible = isSchedulingEnabled,
        createVisibleOnTimeOffRequests = canMakeTimeOffRequests,
        filtersVisible = true
      )

      configurationRetainer.saveItem(VIEW_MODEL_KEY, viewModel)
    }

    return viewModel
  }

  fun providesTimeOffRequestsListPresenter(
    requestsRepository: RequestsRepository,
    requestFiltersRepository: RequestFiltersRepository,
    featureRouter: FeatureRouter,
    account: Account,
    helpCenterHelper: HelpCenterHelper,
    appPreferences: AppPreferences,
    coroutineContextProvider: CoroutineContextProvider

  ): TimeOffRequestsListPresenter {
    // Same retain-or-build steps as the view model. The repositories and helpers given on the
    // first call are the ones the presenter keeps.
    var presenter =
      configurationRetainer.getItem(PRESENTER_KEY_TIME_OFF) as TimeOffRequestsListPresenter?
    if (presenter == null) {
      presenter =
        TimeOffRequestsListPresenter(
          requestsRepository,
          requestFiltersRepository,
          account,
          featureRouter,
          helpCenterHelper,
          appPreferences,
          coroutineContextProvider
        )
      configurationRetainer.saveItem(PRESENTER_KEY_TIME_OFF, presenter)
    }
    return presenter
  }

  fun providesShiftRequestsListPresenter(
    account: Account,
    helpCenterHelper: HelpCenterHelper,
    requestsRepository: RequestsRepository,
    featureRouter: FeatureRouter,
    contextProvider: CoroutineContextProvider,
    appPreferences: AppPreferences,
    requestFiltersRepository: RequestFiltersRepository


  ): ShiftRequestsListPresenter {
    var presenter =
      configurationRetainer.getItem(PRESENTER_KEY_SHIFT) as ShiftRequestsListPresenter?
    if (presenter == null) {
      // Arguments are positional and this constructor's order differs from this method's parameter
      // order, so any reordering must follow the presenter's constructor.
      presenter =
        ShiftRequestsListPresenter(
          account,
          requestsRepository,
          requestFiltersRepository,
          helpCenterHelper,
          featureRouter,
          appPreferences,
          contextProvider
        )
      configurationRetainer.saveItem(PRESENTER_KEY_SHIFT, presenter)
    }
    return presenter
  }

  fun providesOpenShiftRequestsListPresenter(
    requestsRepository: RequestsRepository,
    requestFiltersRepository: RequestFiltersRepository,
    account: Account,
    featureRouter: FeatureRouter,
    helpCenterHelper: HelpCenterHelper,
    appPreferences: AppPreferences,
    contextProvider: CoroutineContextProvider

  ): OpenShiftRequestsListPresenter {
    var presenter =
      configurationRetainer.getItem(PRESENTER_KEY_OPEN_SHIFT) as OpenShiftRequestsListPresenter?
    if (presenter == null) {
      presenter =
        OpenShiftRequestsListPresenter(
          requestsRepository,
          requestFiltersRepository,
          account,
          featureRouter,
          helpCenterHelper,
          appPreferences,
          contextProvider
        )
      configurationRetainer.saveItem(PRESENTER_KEY_OPEN_SHIFT, presenter)
    }
    return presenter
  }
}
