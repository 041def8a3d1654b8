/*
 * The two states the screen renders: a loaded shift request together with the viewing user, or
 * nothing to show.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.User

sealed class CoworkersPendingSwapsViewState {
  data class DataState(val viewModel: RequestVM.ShiftRequestVM, val currentUser: User): CoworkersPendingSwapsViewState()

  object NoDataState: CoworkersPendingSwapsViewState()
}
