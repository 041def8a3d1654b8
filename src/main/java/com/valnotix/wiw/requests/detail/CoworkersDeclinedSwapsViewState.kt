/*
 * Either nothing to show, or the loaded shift request view model with the user it is viewed for.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.User

sealed class CoworkersDeclinedSwapsViewState {

    object NoDataState : CoworkersDeclinedSwapsViewState()

    data class DataState(val viewModel: RequestVM.ShiftRequestVM, val currentUser: User) : CoworkersDeclinedSwapsViewState()
}
