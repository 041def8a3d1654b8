/*
 * Loads the current pay period's payroll and paystub for a view and hands them back as view
 * states. On attach it fills payrollId and checkPayrollId from saved state while they are still
 * unset, then either re-renders the existing state or starts a load. The load runs in the
 * presenter's scope, stores the payroll in currentPayroll, and posts either a
 * CurrentPayPeriodDataState or an ErrorState on the main context.
 */
package com.valnotix.wiw.attendance.paystubs

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CurrentPayPeriodPresenter(
    private val featureRouter: FeatureRouter,
    private var account: Account,
    internal var currentUser: User,
    private val payrollRepository: PayrollRepository,
    private val paystubRepository: PaystubRepository,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Set only as a side effect of a load; it stays null until a load runs, and stays null
     * afterwards if the repository returns no payroll.
     */
    internal var currentPayroll: PayrollVM? = null
    internal var checkPayrollId: String = ""
    /**
     * -1 here and an empty checkPayrollId mean unset. attachView reads saved state only while they
     * hold these values, so ids assigned before attach take precedence.
     */
    internal var payrollId: Long = -1

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        if (payrollId < 0) payrollId = savedState?.getLong("payrollId", -1) ?: -1
        if (checkPayrollId.isBlank()) checkPayrollId = savedState?.getString("checkPayrollId") ?: ""

        // Only the initial loading state starts a fetch; any other state is pushed to the view
        // again as is, without reloading.
        when (state) {
            !is ViewState.LoadingState.InitialLoadingState -> updateState(state)
            else -> getCurrentPayPeriodData()
        }

    }

    private fun getCurrentPayPeriodData() {
        updateState(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            // Both calls share one runCatching, so a failure in either one ends in displayError.
            // currentPayroll is assigned first and keeps that value even if the paystub call then
            // fails.
            val result = runCatching {
                currentPayroll = getPayroll(payrollId)
                paystubRepository.getPaystub(checkPayrollId)

            }

            result.onSuccess {
                withContext(contextProvider.main) {
                    updateState(CurrentPayPeriodDataState(it))
                }
            }
            result.onFailure {
                displayError(it)
            }
        }
    }

    private suspend fun displayError(error: Throwable) {
        withContext(contextProvider.main) {
            updateState(ViewState.ErrorState(error))
        }
    }

    private suspend fun getPayroll(payrollId: Long): PayrollVM? {
        return payrollRepository.getPayrollById(payrollId)
    }

    fun hasAttendance() = account.hasAttendance()

    fun canSupervise() = currentUser.canSupervise()

    fun isSalariedOrShareholder() = featureRouter.isSalariedOrShareholder(currentUser)
}
