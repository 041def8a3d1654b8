/*
 * Stateless view state that marks a paid break as loading.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object PaidBreakLoadingState : ViewState()
