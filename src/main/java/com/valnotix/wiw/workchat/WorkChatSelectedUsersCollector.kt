/*
 * Collects selected-user lists and hands each whole list to addSelectedUsers on the fragment's
 * view model.
 */
package com.valnotix.wiw.workchat

import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.FlowCollector

class WorkChatSelectedUsersCollector(
  private val fragment: StreamCreateUpdateChannelFragment
) : FlowCollector<List<User>> {
  override suspend fun emit(value: List<User>) {
    fragment.viewModel.addSelectedUsers(value)
  }
}
