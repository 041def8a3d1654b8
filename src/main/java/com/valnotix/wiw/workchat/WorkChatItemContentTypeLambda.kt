/*
 * Maps a list index to its user's content type; an out-of-range index throws.
 */
package com.valnotix.wiw.workchat

import io.getstream.chat.android.models.User

class WorkChatItemContentTypeLambda(
  private val contentType: (User) -> Any,
  private val items: List<User>
) : (Int) -> Any {
  override fun invoke(index: Int): Any = contentType(items[index])
}
