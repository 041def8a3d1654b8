package com.cynovio.core.model.chat

import com.cynovio.core.model.User
import kotlinx.serialization.Serializable

/**
 * Null participantIds yields only the current user; duplicate ids, including the user's own, are
 * kept.
 */
@Serializable
class ConversationCreateRequestBody private constructor(val participants: LongArray) {

    // The current user is always appended to the participant list.
    constructor(currentUser: User, participantIds: List<Long>?) : this(
        (participantIds ?: emptyList())
            .toLongArray()
            .plus(currentUser.id)
    )
}
