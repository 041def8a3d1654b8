/*
 * Maps a list index to its user's key through the given key function.
 */
package com.valnotix.wiw.workchat

import io.getstream.chat.android.models.User

class WorkChatItemKeyLambda(
  private val key: (User) -> Any,
  private val items: List<User>
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(items[index])
}
