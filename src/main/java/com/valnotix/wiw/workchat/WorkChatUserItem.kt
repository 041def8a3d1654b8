/*
 * Renders one user row of a lazy list, disabling it for the current user or when members cannot be
 * updated.
 */
package com.valnotix.wiw.workchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.getstream.chat.android.models.User

@Composable
fun LazyItemScope.workChatUserItem(
  items: List<User>,
  index: Int,
  fragment: StreamCreateUpdateChannelFragment,
  uiState: StreamCreateUpdateChannelUiState,
  onRemoveUser: (User) -> Unit
) {
  // Throws if index is outside items.
  val user = items[index]
  // The current user and users without member-update rights cannot be removed
  val isDisabled = user.id == uiState.currentUserId || !uiState.canUpdateChannelMembers
  // Keyed on onRemoveUser, so recompositions reuse one handler until that callback changes.
  val onRemove = remember(onRemoveUser) { WorkChatRemoveUserHandler(onRemoveUser) }
  fragment.UserListItem(
    user = user,
    isEditing = isDisabled,
    onRemoveUser = onRemove
  )
}
