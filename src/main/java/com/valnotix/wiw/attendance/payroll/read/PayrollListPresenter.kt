/*
 * Drives the payroll list screen. On attach it shows one of three things: the pre-onboarded
 * layout, the last stored state, or a fresh load of payrolls from one year before now to one year
 * after. The load runs in a coroutine on the provider's default scope and switches to the main
 * context to render data or an error. Only data and pre-onboarded states are stored, so a
 * re-attached view skips the reload only when one of those is kept.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.os.Bundle
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber
import java.util.concurrent.TimeoutException

class PayrollListPresenter(
    private val payrollRepository: PayrollRepository,
    private val currentUser: User,
    private val account: Account,
    private val contextProvider: CoroutineContextProvider
) {

    /**
     * Set by every attachView call. Because it is lateinit, calling onSwipeRefresh before the
     * first attach throws UninitializedPropertyAccessException.
     */
    internal lateinit var scope: CoroutineScope

    internal var view: PayrollListView? = null
    /**
     * Only updateState writes this. Loading and error renders leave it at its previous value.
     */
    internal var state: PayrollListViewState = PayrollListViewState.LoadingState.InitialLoading

    fun attachView(view: PayrollListView, savedState: Bundle?) {
        this.view = view
        this.scope = contextProvider.defaultScope()

        if (checkIsOnboarded()) {
            // A kept data or pre-onboarded state is re-rendered without a network call.
            if (state !is PayrollListViewState.LoadingState.InitialLoading) {
                updateState(state)
            } else {
                if (savedState != null) {
                    refreshData(true)
                } else {
                    refreshData(true)
                }
            }
        } else {
            displayPreOnboardedLayout()
        }
    }

    fun detachView() {
        this.view = null
    }

    // Onboarded if the payroll setting says so or a payroll date has been set
    private fun checkIsOnboarded(): Boolean {
        // A missing settings or payroll section counts as false, so the payroll date becomes the
        // only test.
        return account.settings?.payroll?.isOnboarded ?: false || account.payrollDate != null
    }

    fun onSwipeRefresh() {
        refreshData(true)
    }

    private fun refreshData(forceRefresh: Boolean = false) {
        // Rendered directly rather than through updateState, so the stored state is unchanged.
        view?.render(PayrollListViewState.LoadingState.ActionLoading)

        scope.launch {
            // Both window ends come from this single reading, so the window is exactly two years
            // wide.
            val now = DateTime.now()

            runCatching {
                val pastDate = now.minusYears(1)
                val futureDate = now.plusYears(1)
                payrollRepository.getPayrollsBetween(pastDate, futureDate, forceRefresh)
            }.onFailure {
                Timber.d(it, "error refreshing payrolls list")
                // Rendering switches to the main context because the launch runs on the provider's
                // default scope.
                withContext(contextProvider.main) {
                    displayError(it)
                }
            }.onSuccess {
                withContext(contextProvider.main) {
                    displayData(it)
                }
            }
        }
    }

    fun displayData(payrolls: List<PayrollVM>) {
        val data = PayrollListStateModel(payrolls)
        updateState(PayrollListViewState.DataState(data, currentUser))
    }

    fun saveState(outState: Bundle) {
    }

    private fun displayPreOnboardedLayout() {
        updateState(PayrollListViewState.PreOnboarded)
    }

    private fun displayError(error: Throwable) {
        Timber.d(error)

        // A TimeoutException maps to Timeout. Any other throwable is wrapped in ApiError so the
        // view can show it.
        val errorState = when (error) {
            is TimeoutException -> PayrollListViewState.ErrorState.Timeout
            else -> PayrollListViewState.ErrorState.ApiError(error)
        }

        // Not stored, so after an error a re-attach still sees InitialLoading and loads again.
        view?.render(errorState)
    }

    /**
     * With no view attached, only the stored state changes, and the next attach renders it.
     */
    private fun updateState(newState: PayrollListViewState) {
        this.view?.render(newState)
        this.state = newState
    }
}
