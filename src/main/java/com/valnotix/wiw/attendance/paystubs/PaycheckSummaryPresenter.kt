/*
 * Drives a paycheck summary screen. On attach it restores the payroll ids from saved state, then
 * either redraws the state it already holds or loads the payroll and paystub and publishes a data
 * or error state. Repository calls run in the presenter's scope, and each result is switched to
 * the main context before updateState. Showing a paystub can be gated by a feature flag and a
 * step-up token check that may ask the user to reauthenticate. A shared-event subscription runs
 * from attach until detach and turns re-auth failures into a failure state.
 */
package com.valnotix.wiw.attendance.paystubs

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaycheckSummaryPresenter(
        private var account: Account,
        internal var currentUser: User,
        private val payrollRepository: PayrollRepository,
        private val paystubRepository: PaystubRepository,
        private val stepUpTokenRepository: StepUpTokenRepository,
        private val featureRouter: FeatureRouter,
        private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {
    internal var payroll: PayrollVM? = null

    internal var sharedEventJob: Job? = null

    /**
     * Blank and -1 mean "not set yet", so values assigned before attach win over the saved bundle.
     */
    internal var checkPayrollId = ""
    internal var payrollId = -1L

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // With no bundle or no saved key, the id stays at -1.
        if (payrollId < 0)
            payrollId = savedState?.getLong("payrollId", -1L) ?: -1L

        if (checkPayrollId.isBlank())
            checkPayrollId = savedState?.getString("checkPayrollId") ?: ""

        // A non-initial state means the data was already loaded, for example when a view
        // re-attaches, so it is redrawn instead of fetched again.
        if(state !is ViewState.LoadingState.InitialLoadingState)
            updateState(state)
        else
            getPaycheckSummary()
        listenForEvents()
    }

    override fun detachView() {
        super.detachView()
        // Cancelling here ends the collection started by listenForEvents, so a detached view gets
        // no re-auth updates.
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    private fun listenForEvents() {
        sharedEventJob = scope.launch {
            // collectLatest drops the handling of an earlier event when a newer one arrives; any
            // event other than ReAuthFailedEvent is ignored.
            SharedEventFlow.sharedEvents.collectLatest {
                when (it) {
                    is ReAuthFailedEvent -> showReAuthFailed()
                }
            }
        }

    }

    private fun showReAuthFailed() {
        updateState(ReAuthFailedTokenExpiredState)
    }

    private fun getPaycheckSummary() {
        updateState(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            // Both calls share one runCatching, so a failure in either shows only the error state.
            // payroll is assigned first and may stay set, possibly to null, even when the paystub
            // fetch fails.
            runCatching {
                payroll = getPayroll(payrollId)
                paystubRepository.getPaystub(checkPayrollId)
            }.onSuccess {
                withContext(contextProvider.main) {
                    updateState(PaycheckSummaryDataState(it))
                }
            }.onFailure {
                displayError(it)
            }
        }
    }

    private fun checkStepUpToken(paystub: PaystubVM) {
        updateState(PaystubLoadingState)
        // If no refresh is needed, control skips this block and the paystub is shown at once.
        if (stepUpTokenRepository.shouldRefreshToken()) {
            scope.launch {
                runCatching {
                    stepUpTokenRepository.getStepUpAuthStatus()
                }.onSuccess { vm ->
                    with(vm) {
                        // Without "authorized-impersonator", the view receives the available
                        // methods so it can prompt for reauthentication; with it, the paystub is
                        // shown directly.
                        if (!methods.contains("authorized-impersonator")) {
                            withContext(contextProvider.main) {
                                updateState(RequiresReAuthDataState(ArrayList(methods)))
                            }
                        } else {
                            withContext(contextProvider.main) {
                                updateState(ShowPaystubDataState(paystub))
                            }

                        }
                    }
                }.onFailure {
                    displayError(it)
                }
            }
            // Returning stops the paystub from being shown before the asynchronous check finishes.
            return
        }
        updateState(ShowPaystubDataState(paystub))
    }

    /**
     * Fetches the paystub again by checkPayrollId and shows it without the step-up check.
     */
    fun getPaystub() {
        updateState(PaystubLoadingState)
        scope.launch {
            runCatching {
                paystubRepository.getPaystub(checkPayrollId)
            }.onSuccess {
                withContext(contextProvider.main) {
                    updateState(ShowPaystubDataState(it))
                }
            }.onFailure {
                displayError(it)
            }
        }
    }

    fun mayBeShowPaystub(paystub: PaystubVM) {
        if (isStepUpAuthEnabled()) {
            checkStepUpToken(paystub)
        } else
            updateState(ShowPaystubDataState(paystub))
    }

    private suspend fun displayError(error: Throwable) {
        withContext(contextProvider.main) {
            updateState(ViewState.ErrorState(error))
        }
    }

    fun hasAttendance(): Boolean = account.hasAttendance()

    fun canSupervise(): Boolean = currentUser.canSupervise()

    private suspend fun getPayroll(payrollId: Long): PayrollVM? {
        return payrollRepository.getPayrollById(payrollId)
    }

    /**
     * The match is exact and case-sensitive, so only a type of "regular" allows a timesheet.
     */
    fun canShowTimesheet(paystub: PaystubVM): Boolean {
        return paystub.type == "regular"
    }

    private fun isStepUpAuthEnabled(): Boolean {
        return featureRouter.isStepUpAuthEnabled()
    }

    fun isSalariedOrShareholder(): Boolean {
        return featureRouter.isSalariedOrShareholder(currentUser)
    }
}
