/*
 * Reconciles the presenter's pending local reaction changes for one message with the reactions
 * that Twilio reports in the message attributes. The pending mask maps each reaction to true for
 * add or false for remove. Entries that Twilio already reflects for the current user are dropped,
 * and the repository is rewritten with the Twilio reactions merged with whatever is still pending.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.TwilioReactionEvent
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

/**
 * Suspend block of ChannelDetailPresenter.reconcileReactions(reactionEvent).
 * The event and the presenter are captured in the constructor as fields.
 */
internal class ReconcileReactionsBlock(
    private val reactionEvent: TwilioReactionEvent,
    private val presenter: ChannelDetailPresenter
) {
    suspend fun invoke(scope: CoroutineScope) {
        val twilioMessageEntity = reactionEvent.twilioMessageEntity
        val messageSid = twilioMessageEntity.id
        val twilioReactions =
            twilioMessageEntity.attributes?.optJSONArray("reactions") ?: JSONArray()
        // A missing mask becomes a fresh empty map that is not stored. With nothing pending, the
        // Twilio reactions are written as they are and the loop below changes nothing.
        val reactionMask = presenter.reactionMasks[messageSid] ?: mutableMapOf()
        if (reactionMask.isEmpty()) {
            presenter.messageRepository.updateMessageWithReactions(messageSid, twilioReactions)
        }

        // Removals go to this copy so that the map being iterated is never modified.
        val newReactionMask = reactionMask.toMutableMap()
        var localDataDirty = false
        reactionMask.forEach { (reaction, add) ->
            val twilioReaction = presenter.findTwilioReactionForEmoji(reaction, twilioReactions)
            val userIsInTwilioReaction = twilioReaction != null && presenter
                .jsonArrayContains(twilioReaction.getJSONArray("userIds"), presenter.user.id)

            if (add && userIsInTwilioReaction) { // We wanted to add a reaction and Twilio (through.updateMessageWithReactions()) now agrees
                localDataDirty = true
                newReactionMask.remove(reaction)
            } else if (!add && !userIsInTwilioReaction) { // We wanted to remove a reaction and Twilio (through.updateMessageWithReactions()) now agrees
                localDataDirty = true
                newReactionMask.remove(reaction)
            }
        }

        if (localDataDirty) {
            // The mask is stored even when it ends up empty. For example, the mask {smile=true}
            // with the user listed in smile's userIds drops smile and stores an empty mask.
            presenter.reactionMasks[twilioMessageEntity.id] = newReactionMask
            val updatedTwilioReactions = presenter.mergeTwilioAndLocalReactions(
                twilioReactions = twilioReactions,
                reconciledMask = newReactionMask
            )
            presenter.messageRepository.updateMessageWithReactions(messageSid, updatedTwilioReactions)
        }
    }
}
