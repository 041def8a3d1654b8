/*
 * Sealed row models for the bank accounts and tax list: headers, empty-state messages, account
 * entries and buttons. A when over them is exhaustive without an else branch.
 */
package com.valnotix.wiw.ui.profilesettings

import android.view.View
import com.valnotix.wiw.attendance.paystubs.models.BankAccountVM

sealed class BankAccountsAndTaxListViewModel {
    /**
     * Both label fields default to null, so a Header may set either one or neither.
     */
    data class Header(
        val label: Int? = null,
        val labelString: String? = null
    ) : BankAccountsAndTaxListViewModel()

    data class EmptyText(
        val message: String
    ) : BankAccountsAndTaxListViewModel()

    data class BankAccounts(
        val model: BankAccountVM,
        val shouldShowPaySplit: Boolean,
        val onAlertClick: ((View) -> Unit)?
    ) : BankAccountsAndTaxListViewModel()

    data class ButtonItem(
        val text: String,
        val onClick: ((View) -> Unit)?
    ) : BankAccountsAndTaxListViewModel()
}
