/*
 * DataState carrying the ready-built rows for the bank accounts and tax list.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

data class BankAccountsAndTaxDataState(
    val bankAccountAndTaxItems: List<BankAccountsAndTaxListViewModel>
) : ViewState.DataState()
