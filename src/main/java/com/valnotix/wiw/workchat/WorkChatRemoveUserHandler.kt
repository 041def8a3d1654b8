/*
 * Wraps a user-removal callback in a function object that passes each user through unchanged.
 */
package com.valnotix.wiw.workchat

import io.getstream.chat.android.models.User

class WorkChatRemoveUserHandler(
  private val onRemoveUser: (User) -> Unit
) : (User) -> Unit {
  override fun invoke(user: User) {
    onRemoveUser(user)
  }
}
