/*
 * A view state that names the User whose deletion failed.
 */
package com.valnotix.wiw.guidedsetup

import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class FailedToDeleteUserViewState(
    val user: User
) : ViewState()
