package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository
import com.valnotix.wiw.announcement.model.RipplingMigrationStatusVM
import com.valnotix.wiw.attendance.paystubs.PaystubRepository
import com.valnotix.wiw.attendance.paystubs.models.PayrollEmployeeVM
import com.valnotix.wiw.di.UserModule
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.model.getFriendlyName
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardPresenter(
  private val user: User,
  private val appPreferences: AppPreferences,
  private val dashboardPreferences: DashboardPreferences,
  private val featureRouter: FeatureRouter,
  private val paystubRepository: PaystubRepository,
  private val ripplingMigrationRepository: RipplingMigrationRepository,
  private val logger: MercuryLogger,
  private val contextProvider: CoroutineContextProvider,
) : RenderableViewPresenter() {

  @JvmField var data: DashboardModel? = null

  internal suspend fun getPayrollEmployeeData(): PayrollEmployeeVM {
    return try {
      // Paystubs disabled or the admin onboarding card showing means the payroll card stays
      // hidden, and the repository is never called.
      if (!featureRouter.isPaystubsEnabled(user) || dashboardPreferences.shouldShowAdminOnboardingCard(user)) {
        PayrollEmployeeVM(hidePayrollOnboardingCard = true)
      } else {
        paystubRepository.getEmployee(user.id)
      }
    } catch (t: Throwable) {
      logToMercury("payrollEmployee", t)
      PayrollEmployeeVM(hidePayrollOnboardingCard = true)
    }
  }

  internal suspend fun getRipplingMigrationStatusData(): RipplingMigrationStatusVM? {
    return try {
      ripplingMigrationRepository.getMigrationStatus()
    } catch (t: Throwable) {
      logToMercury("ripplingMigrationStatus", t)
      null
    }
  }

  fun updatePayrollOnboardingCard() =
    getDataState()?.let { dataState ->
      scope.launch {
        // The loading state is applied on the main context before the fetch starts.
        withContext(contextProvider.main) { setPayrollOnboardingLoading(dataState) }
        runCatching { getPayrollEmployeeData() }
          .onSuccess { employeeData ->
            data?.updatePayrollOnboardingData(employeeData)
            // The preference is re-read after the fetch, so the tile switches between 4 and 22
            // based on its current value.
            val tileId = if (dashboardPreferences.shouldShowAdminOnboardingCard(user)) PAYROLL_ONBOARDING_TILE_ID else PAYSTUBS_TILE_ID
            withContext(contextProvider.main) { applyPayrollOnboardingCard(dataState, tileId) }
          }.onFailure {
            withContext(contextProvider.main) { showPayrollOnboardingError(dataState) }
          }
      }
    }

  private fun logToMercury(param: String, throwable: Throwable) {
    SentryLogcatAdapter.e("DASH", "error loading dash", throwable)
    logger.logEvent(EventType.ScreenView, AppComponent.ErrorHandling) {
      annotations(hashMapOf("dashboardError" to "$param; throwable=${throwable.message}"))
      // A NullUser is logged with a null role.
      userRole(if (user is UserModule.NullUser) null else user.role.getFriendlyName())
      put("screenView", "dashboard")
    }
  }

  /**
   * Null whenever the state isn't DataState, so the update functions below then do nothing.
   */
  fun getDataState() = (state as? DashboardViewState.DataState)

  fun cardUpdated() =
    getDataState()?.let { dataState ->
      captureState(dataState.copy(lastCardBound = -1))
    }

  /**
   * Leaving the screen clears the toggled tile and stops the rotating logo.
   */
  fun screenSwitched() =
    getDataState()?.let { dataState ->
      captureState(dataState.copy(toggleTileIndex = null, showRotatingLogo = false))
    }

  val isClockInUiUpdatesEnabled get() = featureRouter.isClockInUiUpdatesEnabled

  val isClockInOutOfPaidBreaksEnabled get() = featureRouter.isClockInOutOfPaidBreaksEnabled

  fun isFirstRun() = appPreferences.isFirstRun()

  fun setFirstRunComplete() {
    appPreferences.setFirstRun(false)
  }

  companion object {
    internal const val PAYSTUBS_TILE_ID = 22
    internal const val PAYROLL_ONBOARDING_TILE_ID = 4
  }
}
