/*
 * Data class wrapping one MessageEntity, so its equality follows that entity's equals.
 */
package com.valnotix.wiw.chat

data class TwilioReactionEvent(val twilioMessageEntity: MessageEntity)
