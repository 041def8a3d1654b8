/*
 * Draws the user at one list index with the fragment's UserListItem, marks it selected according
 * to the UI state, and passes clicks on with that user.
 */
package com.valnotix.wiw.workchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import io.getstream.chat.android.models.User

@Composable
context(scope: LazyItemScope)
private fun WorkChatUserItem(
    items: List<User>,
    index: Int,
    fragment: StreamSelectMembersFragment,
    uiState: StreamSelectMembersUiState,
    onUserClick: (User) -> Unit,
) {
    val user = items[index]
    val isSelected = uiState.isUserSelected(user.id)
    fragment.UserListItem(
        user,
        isSelected,
        { onUserClick(user) },
    )
}
