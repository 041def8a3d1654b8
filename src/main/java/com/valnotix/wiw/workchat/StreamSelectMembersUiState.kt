/*
 * Immutable selection state for a member picker; each change returns a new copy, so selections are
 * always checked against the user list held at that moment.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFilters
import io.getstream.chat.android.models.User

data class StreamSelectMembersUiState(
  val users: List<User> = emptyList(),
  val selectedUserIds: List<String> = emptyList(),
  val searchQuery: String = "",
  val isDirectMessage: Boolean = true,
  val filters: ParticipantFilters? = null,
  val isInitialLoading: Boolean = false,
  val isActionLoading: Boolean = false,
  val isPaginating: Boolean = false,
  val hasMore: Boolean = true,
  val error: String? = null,
) {
  val isEmpty: Boolean
    get() = users.isEmpty() && !isInitialLoading

  val showContent: Boolean
    get() = users.isNotEmpty() || isPaginating

  /**
   * Computed once per instance, and copy builds a new instance, so it follows each selection
   * change.
   */
  val getSelectedUsersCount: Int = selectedUserIds.size

  fun isUserSelected(userId: String): Boolean {
    return userId in selectedUserIds
  }

  fun toggleUser(user: User): StreamSelectMembersUiState {
    val newSelectedIds =
      if (isUserSelected(user.id)) {
        selectedUserIds - user.id
      } else {
        selectedUserIds + user.id
      }
    return copy(selectedUserIds = newSelectedIds)
  }

  fun selectAll(): StreamSelectMembersUiState {
    // distinct drops repeats: selected [a] plus loaded [a, b] gives [a, a, b], stored as [a, b].
    val newSelectedIds = selectedUserIds + users.map { it.id }
    return copy(selectedUserIds = newSelectedIds.distinct())
  }

  fun deselectAll(): StreamSelectMembersUiState {
    // Only ids of the currently loaded users are cleared; selected ids not in users remain.
    val usersToRemove = users.map { it.id }.toSet()
    val newSelectedIds = selectedUserIds.filter { it !in usersToRemove }
    return copy(selectedUserIds = newSelectedIds)
  }

  val canSelectAll: Boolean
    get() = users.isNotEmpty() && users.any { !isUserSelected(it.id) }

  /**
   * True even when no loaded user is selected, because it counts every selected id.
   */
  val canDeselectAll: Boolean
    get() = selectedUserIds.isNotEmpty()
}
