/*
 * Holds the immutable screen state for creating or editing a channel: users, the name and its
 * validation flags, edit permissions, and loading, paging and error status.
 */
package com.valnotix.wiw.workchat

import io.getstream.chat.android.models.User

data class StreamCreateUpdateChannelUiState(
    val users: List<User> = emptyList(),
    val currentUserId: String? = null,
    val channelName: String = "",
    val hasChannelNameChanged: Boolean = false,
    val hasChannelNameError: Boolean = false,
    val canUpdateChannelName: Boolean = false,
    val canUpdateChannelMembers: Boolean = false,
    val channelId: String? = null,
    val isActionLoading: Boolean = false,
    val isInitialLoading: Boolean = false,
    val isPaginating: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null,
) {
    /**
     * Computed once from users.size at construction, so a copy with a new list gets a fresh count.
     */
    val getSelectedUsersCount: Int = users.size

    fun isEmpty() = users.isEmpty()
}
