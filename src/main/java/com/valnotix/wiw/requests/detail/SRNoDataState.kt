/*
 * Singleton state the activity renders as the empty layout with its message.
 */
package com.valnotix.wiw.requests.detail

import com.cynovio.core.util.ui.ViewState

object SRNoDataState: ViewState()
