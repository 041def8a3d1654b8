/*
 * Read-only state for the members list; unlike the picker state, it holds no selection or search.
 */
package com.valnotix.wiw.workchat

import io.getstream.chat.android.models.User

data class StreamWorkChatViewMembersUiState(
  val users: List<User> = emptyList(),
  val isInitialLoading: Boolean = false,
  val isPaginating: Boolean = false,
  val hasMore: Boolean = true,
  val error: String? = null,
) {
  val isEmpty: Boolean
    get() = users.isEmpty() && !isInitialLoading

  /**
   * Keeps content visible during paging.
   */
  val showContent: Boolean
    get() = users.isNotEmpty() || isPaginating
}
