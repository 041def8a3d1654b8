/*
 * A data-carrying view state whose equality depends only on its nullable message.
 */
package com.valnotix.wiw.login.stepuptoken

import com.cynovio.core.util.ui.ViewState

data class LimitExceededViewState(val message: String?) : ViewState.DataState()
