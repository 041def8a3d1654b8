/*
 * Builds the options for one message from the author's id, the user's role and a feature flag.
 * When at least one option applies, it publishes them as a ShowMessageOptionsDataState on the main
 * context.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.MessageWithParticipant
import com.cynovio.core.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.text.toLongOrNull

/**
 * Suspend block of ChannelDetailPresenter.revealMessageOptions(message, isText).
 * The message, the presenter and the flag are captured in the constructor as fields.
 */
internal class RevealMessageOptionsBlock(
    private val message: MessageWithParticipant,
    private val presenter: ChannelDetailPresenter,
    private val isText: Boolean
) {
    suspend fun invoke(scope: CoroutineScope) {
        // A failure while building the options leaves the state unchanged
        val messageOptionsVM = runCatching {
            val participantId = message.participant?.participantId
            val isUserAuthor = participantId?.toLongOrNull() == presenter.user.id
            // A missing or non-numeric participant id falls back to -1 for the author lookup.
            val authorId = participantId?.toLongOrNull() ?: -1L
            // Employees skip the lookup, so the edit and delete checks receive a null author.
            val author = if (presenter.user.role != User.Role.EMPLOYEE) {
                presenter.usersRepository.getUserById(authorId)
            } else {
                null
            }
            MessageOptionsVM(
                message,
                presenter.canEditMessage(author),
                presenter.canDeleteMessage(author, isUserAuthor),
                presenter.featureRouter.isWorkchatEmojiPickerEnabled(),
                isText,
            )
        }.getOrNull() ?: return

        // If no option applies, nothing is published and the presenter state stays as it was.
        if (messageOptionsVM.isText || messageOptionsVM.canEditMessage || messageOptionsVM.canDeleteMessage || messageOptionsVM.canAddReactionToMessage) {
            withContext(presenter.contextProvider.main) {
                presenter.updateState(ShowMessageOptionsDataState(messageOptionsVM))
            }
        }
    }
}
