/*
 * Runs the pay settings tab. Attaching a view loads the payroll employee and picks an onboarded or
 * not-onboarded state; getBankAndTaxData loads bank accounts and the employee and turns them into
 * list rows. The buttons on those rows go through a step-up token check only when the feature flag
 * is on. Repository calls run in coroutines launched on `scope`, and each state update after a
 * suspend call is switched onto `contextProvider.main`. Any exception caught by runCatching
 * becomes a ViewState.ErrorState.
 */
package com.valnotix.wiw.ui.profilesettings

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.attendance.paystubs.PaystubRepository
import com.valnotix.wiw.attendance.paystubs.models.BankAccountVM
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaySettingsTabPresenter(
    private val application: CynoVioApplication,
    private val user: User,
    private val paystubRepository: PaystubRepository,
    private val stepUpTokenRepository: StepUpTokenRepository,
    featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * The flag is read once, at construction, so later changes to the router are not seen by this
     * presenter.
     */
    private val isStepUpAuthEnabled = featureRouter.isStepUpAuthEnabled()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // The employee is fetched only while the state is still the initial loading state. Any
        // other state, such as one kept across a reattach, is pushed to the view again without a
        // new request.
        if (state is ViewState.LoadingState.InitialLoadingState) {
            getPayrollEmployeeData()
        } else {
            updateState(state)
        }
    }

    fun getPayrollEmployeeData() {
        // Renders straight on the view, which is null before a view is attached, so nothing is
        // shown in that case.
        view?.render(ViewState.LoadingState.InitialLoadingState)
        scope.launch {
            val result = runCatching {
                paystubRepository.getEmployee(user.id)
            }

            // A Result holds either a value or an exception, so exactly one of this branch and the
            // exceptionOrNull branch below runs.
            if (result.isSuccess) {
                val paystubEmployee = result.getOrThrow()

                if (!paystubEmployee.isOnboarded) {
                    withContext(contextProvider.main) {
                        updateState(
                            EmployeeNotOnboardedState
                        )
                    }
                } else {
                    withContext(contextProvider.main) {
                        updateState(EmployeeOnboardedViewState)
                    }
                }
            }

            result.exceptionOrNull()?.let { error ->
                withContext(contextProvider.main) {
                    updateState(
                        ViewState.ErrorState(
                            error
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows action loading, then asks the repository whether the token needs refreshing. If it
     * does, the auth status is fetched and the view is asked to re-authenticate unless the methods
     * include "authorized-impersonator". If no refresh is needed, or the impersonator method is
     * present, the requested component is shown directly.
     */
    private fun checkStepUpToken(requestType: AuthRequestType) {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            if (stepUpTokenRepository.shouldRefreshToken()) {
                val result = runCatching {
                    stepUpTokenRepository.getStepUpAuthStatus()
                }

                if (result.isSuccess) {
                    val stepUpAuthStatus = result.getOrThrow()
                    // An authorized impersonator skips re-authentication
                    if (!stepUpAuthStatus.methods.contains("authorized-impersonator")) {
                        // Pairs the method list with a code for one of the three request types, so
                        // the resulting state records which action asked for re-authentication.
                        // For example, MANAGE_ACCOUNTS gives SuccessResultCodes.MANAGE_ACCOUNTS.
                        val resultCode = getSuccessResultCode(requestType)
                        withContext(contextProvider.main) {
                            updateState(
                                RequiresReAuthDataState(
                                    ArrayList(stepUpAuthStatus.methods),
                                    resultCode
                                )
                            )
                        }
                    } else {
                        determineStepUpViewState(requestType)
                    }
                }

                result.exceptionOrNull()?.let { error ->
                    withContext(contextProvider.main) {
                        updateState(
                            ViewState.ErrorState(
                                error
                            )
                        )
                    }
                }
            } else {
                determineStepUpViewState(requestType)
            }
        }
    }

    /**
     * A when expression with no else branch, so every AuthRequestType value must have its own
     * branch for this to compile.
     */
    internal fun getSuccessResultCode(requestType: AuthRequestType) = when (requestType) {
        AuthRequestType.ONBOARDING -> SuccessResultCodes.ONBOARDING
        AuthRequestType.MANAGE_ACCOUNTS -> SuccessResultCodes.MANAGE_ACCOUNTS
        AuthRequestType.SET_EDIT_TAXES -> SuccessResultCodes.SET_EDIT_TAXES
    }

    /**
     * Suspend so it can be called from the coroutines in checkStepUpToken. Each branch switches to
     * the main context before updating state.
     */
    private suspend fun determineStepUpViewState(requestType: AuthRequestType) {
        when (requestType) {
            AuthRequestType.ONBOARDING -> withContext(contextProvider.main) {
                updateState(ShowOnboardingComponentViewState)
            }
            AuthRequestType.MANAGE_ACCOUNTS -> withContext(contextProvider.main) {
                updateState(ShowBankAccountsComponentViewState)
            }
            AuthRequestType.SET_EDIT_TAXES -> withContext(contextProvider.main) {
                updateState(ShowTaxesComponentViewState)
            }
        }
    }

    /**
     * Public entry point for onboarding. manageAccounts and setEditTaxes are private and are
     * reached only through the button rows built below. Without the flag, the state is updated at
     * once on the caller's thread.
     */
    fun onboardEmployee() {
        if (isStepUpAuthEnabled) {
            checkStepUpToken(AuthRequestType.ONBOARDING)
        } else {
            updateState(ShowOnboardingComponentViewState)
        }
    }

    private fun manageAccounts() {
        if (isStepUpAuthEnabled) {
            checkStepUpToken(AuthRequestType.MANAGE_ACCOUNTS)
        } else {
            updateState(ShowBankAccountsComponentViewState)
        }
    }

    private fun setEditTaxes() {
        if (isStepUpAuthEnabled) {
            checkStepUpToken(AuthRequestType.SET_EDIT_TAXES)
        } else {
            updateState(ShowTaxesComponentViewState)
        }
    }

    /**
     * The accounts and the employee are fetched one after the other inside a single runCatching,
     * so a failure in either call produces one ErrorState and no list.
     */
    fun getBankAndTaxData() {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            val result = runCatching {
                // Accounts with priority 0 or below are dropped. The rest are sorted by amount
                // from highest to lowest, and an amount that does not parse counts as 0.0. For
                // example, "250", "abc" and "100" are ordered 250, 100, abc.
                val accounts = paystubRepository.getBankAccounts(user.id)
                    .filter { it.priority > 0 }
                    .sortedByDescending { it.amount.toDoubleOrNull() ?: 0.0 }

                val employee = paystubRepository.getEmployee(user.id)

                BankAccountsAndTaxVM(
                    bankAccounts = accounts,
                    employee = employee
                )
            }

            if (result.isSuccess) {
                val bankAccountsAndTax = result.getOrThrow()
                withContext(contextProvider.main) {
                    updateState(
                        BankAccountsAndTaxDataState(
                            buildBankAndTaxItemsList(
                                bankAccountsAndTax
                            )
                        )
                    )
                }
            }

            result.exceptionOrNull()?.let { error ->
                withContext(contextProvider.main) {
                    updateState(
                        ViewState.ErrorState(
                            error
                        )
                    )
                }
            }
        }
    }

    /**
     * Callers pass false when withholdingsSubmitted is null, so an unknown status reads as not set
     * up.
     */
    private fun getTaxString(withholdingsSubmitted: Boolean): String {
        return if (withholdingsSubmitted) {
            application.getString(R.string.tax_withholdings_setup)
        } else {
            application.getString(R.string.tax_withholdings_not_setup)
        }
    }

    private fun getTaxButtonText(withholdingsSubmitted: Boolean): String {
        return if (withholdingsSubmitted) {
            application.getString(R.string.edit_withholdings)
        } else {
            application.getString(R.string.set_withholdings)
        }
    }

    /**
     * A "manual" payment preference shows the no-accounts message even when active accounts exist.
     */
    private fun shouldShowNoAccounts(
        bankAccounts: List<BankAccountVM>,
        paymentMethodPreference: String?
    ): Boolean {
        return bankAccounts.isEmpty() ||
            paymentMethodPreference == "manual"
    }

    /**
     * Rows come in a fixed order: bank header, then either one empty-text row or one row per
     * account, then the manage-accounts button, taxes header, tax status text and tax button. With
     * two accounts this gives 7 rows, each account row having pay split shown. With one account,
     * or none, it gives 6 rows.
     */
    internal fun buildBankAndTaxItemsList(bankAccountsAndTax: BankAccountsAndTaxVM): List<BankAccountsAndTaxListViewModel> {
        val bankAccountsList = bankAccountsAndTax.bankAccounts
        // Pay split is shown only when more than one filtered account remains.
        val fromMultipleAccounts = bankAccountsList.size > 1
        val employee = bankAccountsAndTax.employee

        val viewModels = mutableListOf<BankAccountsAndTaxListViewModel>()

        viewModels.add(
            BankAccountsAndTaxListViewModel.Header(
                labelString = application.getString(R.string.bank_accounts)
            )
        )

        if (shouldShowNoAccounts(bankAccountsList, employee.paymentMethodPreference)) {
            viewModels.add(
                BankAccountsAndTaxListViewModel.EmptyText(
                    message = application.getString(R.string.no_active_accounts)
                )
            )
        } else {
            viewModels.addAll(
                bankAccountsList.map { bankAccountsVM ->
                    BankAccountsAndTaxListViewModel.BankAccounts(
                        model = bankAccountsVM,
                        shouldShowPaySplit = fromMultipleAccounts,
                        onAlertClick = {
                            updateState(AlertClickedViewState)
                        }
                    )
                }
            )
        }

        viewModels.add(
            BankAccountsAndTaxListViewModel.ButtonItem(
                text = application.getString(R.string.manage_accounts),
                onClick = {
                    manageAccounts()
                }
            )
        )
        viewModels.add(
            BankAccountsAndTaxListViewModel.Header(
                labelString = application.getString(R.string.taxes)
            )
        )
        viewModels.add(
            BankAccountsAndTaxListViewModel.EmptyText(
                message = getTaxString(employee.withholdingsSubmitted ?: false)
            )
        )
        viewModels.add(
            BankAccountsAndTaxListViewModel.ButtonItem(
                text = getTaxButtonText(employee.withholdingsSubmitted ?: false),
                onClick = {
                    setEditTaxes()
                }
            )
        )

        return viewModels
    }
}
