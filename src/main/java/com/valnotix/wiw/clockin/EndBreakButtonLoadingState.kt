/*
 * A data-free loading state singleton, usable wherever a ViewState.LoadingState is expected.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

object EndBreakButtonLoadingState: ViewState.LoadingState()
