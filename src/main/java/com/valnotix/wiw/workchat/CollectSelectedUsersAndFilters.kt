/*
 * Keeps the member list in step with the shared selected users and filters, applying the filters
 * on each change or clearing them and reloading users when there are none.
 */
package com.valnotix.wiw.workchat

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Collect selected users, filters and user loading
 */
suspend fun StreamSelectMembersFragment.collectSelectedUsersAndFilters() {
    // With collectLatest, a newer users-and-filters pair cancels a still-running block for the
    // older pair.
    combine(
        createChannelSharedViewModel.selectedUsers,
        createChannelSharedViewModel.filters,
    ) { users, filters -> users to filters }.collectLatest { (users, filters) ->
        viewModel.excludeSelectedUsers(users)
        if (filters.isNotEmpty) {
            viewModel.onFilterUsers(filters)
        } else {
            viewModel.clearFilters()
            viewModel.loadUsers()
        }
    }
}
