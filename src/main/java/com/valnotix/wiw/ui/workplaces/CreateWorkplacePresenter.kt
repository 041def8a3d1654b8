/*
 * Drives the form for creating a new workplace. The view reports its employee-count and start-day
 * choices through the setters. onCreateWorkplaceClicked then checks the name and employee count,
 * logs a gesture event, shows a loading state and creates the account in the presenter's coroutine
 * scope. A successful creation result is stored, reporting and device registration begin, Injector
 * components are refreshed, and the view gets an intent for InviteOthersActivity. Any failure
 * along the way renders an error state.
 */
package com.valnotix.wiw.ui.workplaces

import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.iid.FirebaseInstanceId
import com.launchdarkly.sdk.LDContext
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.di.UserModule
import com.valnotix.wiw.login.AuthenticationController
import com.valnotix.wiw.login.AuthenticationDataStorage
import com.valnotix.wiw.login.AuthenticationResult
import com.valnotix.wiw.login.DataStorageResult
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersActivity
import com.valnotix.wiw.places.PlaceProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.AccountsApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class CreateWorkplacePresenter(
  private val accountsApi: AccountsApi,
  private val accountsRepository: AccountsRepository,
  private val loginTokenRepository: LoginTokenRepository,
  private val authenticationController: AuthenticationController,
  private val authenticationDataStorage: AuthenticationDataStorage,
  private val logger: MercuryLogger,
  private val user: User,
  private val placeProvider: PlaceProvider,
  private val featureRouter: FeatureRouter,
  private val appPreferences: AppPreferences,
  private val application: CynoVioApplication,
  private val schedulerProviderV2: SchedulerProviderV2,
  private val ldContext: LDContext,
  private val analyticsDispatcher: AnalyticsDispatcher,
  private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {
  private var isDuplicate = false
  private var isFromWorkplaceSwitcher = false
  private var phoneNumber: String? = null
  private var industryId: Long? = null
  /**
   * Zero-based position in a start-of-week list that begins on Monday; createAccount converts it
   * to the server's numbering.
   */
  private var startOfWeekSelection: Int = 0
  private var workplaceName: String = ""
  private var workplaceAddress: String = ""
  /**
   * -1 means no employee count has been chosen yet. checkForErrors rejects it, and createWorkplace
   * uses any other value as an index into CreateWorkplaceKeys.EMPLOYEE_COUNT_RANGES.
   */
  private var numEmployeesSelection: Int = -1

  fun setSelectedNumEmployeesPosition(selectedPosition: Int) {
    numEmployeesSelection = selectedPosition
  }

  fun setSelectedStartDayPosition(selectedPosition: Int) {
    startOfWeekSelection = selectedPosition
  }

  fun getSelectedNumEmployeesPosition() = numEmployeesSelection

  fun getSelectedStartOfWeek() = startOfWeekSelection

  fun onCreateWorkplaceClicked(workplaceName: String, activity: AppCompatActivity) {
    // The name is stored before validation because checkForErrors reads this field, not the
    // parameter. A failed check returns before any logging, analytics or network work happens.
    this.workplaceName = workplaceName

    if (!checkForErrors()) {
      return
    }

    logWorkplaceCreationMercuryEvent()

    view?.render(LoadingState(R.string.creating_workplace))
    isDuplicate = false
    // Analytics receives the list position as a string, not the employee count it maps to.
    analyticsDispatcher.trackCreateNewWorkplace(numEmployeesSelection.toString(), activity)

    createWorkplace(activity)
  }

  private fun createWorkplace(activity: AppCompatActivity) {
    val numEmployeesOptions = CreateWorkplaceKeys.EMPLOYEE_COUNT_RANGES

    // This relies on checkForErrors having rejected -1. A position beyond the end of the ranges
    // list would throw here, outside the coroutine and its runCatching.
    val numEmployees = numEmployeesOptions[numEmployeesSelection]

    scope.launch {
      // On failure, both onFailure blocks run: the first logs, the second renders an ErrorState.
      // An exception thrown inside the onSuccess block is not caught by this runCatching.
      runCatching { createAccount(numEmployees) }
        .onFailure { Timber.e(it, "Failure onboarding user") }
        .onSuccess { data ->
          when (data) {
            is AuthenticationResult.SuccessfulResult.SuccessfulWorkplaceCreationResult -> {
              finalizeWorkplaceCreation(data.account, data.user)
            }
            else -> {
              // Any result other than a successful workplace-creation result gets this generic
              // error, including other kinds of success.
              view?.render(
                ViewState.ErrorState(Exception("Failed to create workplace."))
              )
            }
          }
        }
        .onFailure { view?.render(ViewState.ErrorState(it)) }
    }
  }

  /**
   * The account and user are stored first. If storage fails, the early return skips the component
   * refresh and the navigation to InviteOthersActivity.
   */
  private suspend fun finalizeWorkplaceCreation(account: Account, user: User) {
    when (val storageResult = authenticationDataStorage.storeData(account, user)) {
      is DataStorageResult.Success -> {
        appPreferences.setShouldRestartHomeActivity(true)
        authenticationController.initializeReportingAndDeviceRegistration(
          storageResult.user,
          storageResult.account,
          featureRouter.isFCMRegDebuggingOn()
        )
      }
      is DataStorageResult.Failed -> {
        // View updates are switched to the main context. This path uses updateState, while the
        // success path calls view?.render directly.
        withContext(contextProvider.main) {
          updateState(ViewState.ErrorState(storageResult.error))
        }
        return
      }
    }

    Injector.refreshComponents(application)

    withContext(contextProvider.main) {
      view?.render(
        SuccessState.SuccessLaunchIntentState(
          InviteOthersActivity.IntentBuilder(application).build()
        )
      )
    }
  }

  /**
   * With the Monday-first list, position 0 (Monday) is sent as 1, and position 6 (Sunday) is sent
   * as (6 + 1) % 7 = 0.
   */
  private suspend fun createAccount(numEmployees: Int): AuthenticationResult {
    return authenticationController.createWorkplace(
      phoneNumber,
      numEmployees,
      // the list starts on Monday; the server counts from Sunday (0)
      (startOfWeekSelection + 1) % 7,
      workplaceName,
      appPreferences.getDeviceUUID(),
      industryId
    )
  }

  override fun attachView(view: RenderableView, savedState: Bundle?) {
    super.attachView(view, savedState)
    // The values read here are the phone number and industry id that createAccount later sends.
    // With no saved state the phone number becomes an empty string, not null.
    phoneNumber = savedState?.getString("com.valnotix.wiw.workplaces.create.arg.phoneNumber") ?: ""
    // The key is checked first, so industryId stays null when it is absent instead of picking up
    // getLong's default of 0.
    industryId = savedState?.takeIf { it.containsKey(CreateWorkplaceKeys.ARG_INDUSTRY_ID) }?.getLong(CreateWorkplaceKeys.ARG_INDUSTRY_ID)
    isFromWorkplaceSwitcher = savedState?.getBoolean("com.valnotix.wiw.workplaces.create.arg.isFromExistingUser")
      ?: false
  }

  /**
   * Returns true when the form is valid. The state is rendered on every call, even when no flag is
   * set, so errors from an earlier attempt are replaced.
   */
  private fun checkForErrors(): Boolean {
    var state = FormErrorState()

    // Only control characters and spaces count as blank here
    if (TextUtils.isEmpty(workplaceName.trim { it <= ' ' })) {
      state = state.copy(hasNameError = true)
    }

    if (numEmployeesSelection == -1) {
      state = state.copy(hasNumEmployeesError = true)
    }

    view?.render(state)
    return !state.hasAddressError && !state.hasNameError && !state.hasNumEmployeesError
  }

  private fun logWorkplaceCreationMercuryEvent() {
    logger.logEvent(EventType.Gesture, AppComponent.SignUp) {
      val preSignupAnnotations = hashMapOf(
        "preSignup" to true,
        "firebaseId" to FirebaseInstanceId.getInstance().token
      )

      annotations(preSignupAnnotations)
      screen("signUpCreateNewWorkplace")
      // The qualified reference picks the presenter's constructor user rather than any member of
      // the builder lambda's receiver. A UserModule.NullUser sends a null role.
      val presenterUser = this@CreateWorkplacePresenter.user
      userRole(
        if (presenterUser !is UserModule.NullUser) {
          presenterUser.role.friendlyName
        } else null
      )
      target("create")
    }
  }
}
