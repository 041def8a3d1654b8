/*
 * Handles an emoji pick by flipping that emoji's pending flag in the message's entry of
 * emojiUpdateMap and applying the reaction locally. In the repository callback it then updates the
 * reaction mask, stores a copy of the flags and debounces the API call for that message.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.util.getEmojiUnicode
import com.valnotix.wiw.workchat.ui.EmojiPickedEvent

internal suspend fun ChannelDetailPresenter.emojiPicked(emojiEvent: EmojiPickedEvent) {
    val messageID: String = emojiEvent.message.id
    // putIfAbsent returns any map already stored, so the new map is used only when none exists.
    val changeStateOfReactionFirst = emojiUpdateMap[messageID] ?: run {
        val newList = mutableMapOf<String, Boolean>()
        val existing = emojiUpdateMap.putIfAbsent(messageID, newList)
        existing ?: newList
    }

    // Toggle the pending state of this emoji; a missing value counts as not set
    if (changeStateOfReactionFirst.containsKey(emojiEvent.emoji)) {
        changeStateOfReactionFirst[emojiEvent.emoji] = !(changeStateOfReactionFirst[emojiEvent.emoji] ?: false)
    } else {
        changeStateOfReactionFirst[emojiEvent.emoji] = true
    }
    if (changeStateOfReactionFirst.isEmpty()) {
        emojiUpdateMap.remove(messageID)
    }
    messageRepository.updateReactionOnMessageLocal(
        message = emojiEvent.message,
        emoji = emojiEvent.emoji, userId = emojiEvent.userId
    ) { reactionUserAction ->
        updateReactionMaskForMessage(messageID, emojiEvent.emoji.getEmojiUnicode(), reactionUserAction)
        emojiUpdateMap[messageID] = changeStateOfReactionFirst.toMutableMap()
        debounceApiCall(messageID)
    }
}
