/*
 * Carries the unread count and request count as a renderable data state.
 */
package com.valnotix.wiw.ui.home

import com.cynovio.core.util.ui.ViewState

data class HomeNavigationDataState(
  val unreadCount: Int,
  val requestCount: Int
): ViewState.DataState()
