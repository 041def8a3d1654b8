/*
 * A data-free loading state singleton; as an object, every use refers to one instance.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

object NoLoadingState: ViewState.LoadingState()
