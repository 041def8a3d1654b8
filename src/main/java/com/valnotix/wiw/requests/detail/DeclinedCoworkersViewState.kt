/*
 * Either a loaded shift request with the user and account needed to list decliners, or the empty
 * screen.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

sealed class DeclinedCoworkersViewState {
    data class DataState(val viewModel: RequestVM.ShiftRequestVM,
                         val currentUser: User,
                         val account: Account) : DeclinedCoworkersViewState()

    object NoDataState : DeclinedCoworkersViewState()
}
