/*
 * Either a loaded request together with the user and account needed to build rows, or one shared
 * object meaning there is nothing to show.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

sealed class DeniedApplicantsViewState {
    data class DataState(
        val viewModel: RequestVM.OpenShiftRequestVM,
        val currentUser: User,
        val account: Account
    ) : DeniedApplicantsViewState()

    object NoDataState : DeniedApplicantsViewState()
}
