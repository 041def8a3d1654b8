/*
 * Forwards every emitted selected-users list from the shared view model into the fragment's own
 * view model.
 */
package com.valnotix.wiw.workchat

suspend fun collectSelectedUsers(fragment: StreamCreateUpdateChannelFragment) {
  fragment.sharedViewModel.selectedUsers.collect(WorkChatSelectedUsersCollector(fragment))
}
