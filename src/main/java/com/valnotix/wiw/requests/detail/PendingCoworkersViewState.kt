/*
 * Closed set of screen states: nothing to show, or a loaded request with the user and account the
 * adapter needs to build rows.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

sealed class PendingCoworkersViewState {
    object NoDataState : PendingCoworkersViewState()
    data class DataState(
        val viewModel: RequestVM.ShiftRequestVM,
        val currentUser: User,
        val account: Account
    ) : PendingCoworkersViewState()
}
