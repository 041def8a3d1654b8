/*
 * Pairs a message entity with one reaction in a plain ViewState, not a DataState, for the reactors
 * sheet.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.MessageEntity
import com.valnotix.wiw.chat.message.MessageReaction
import com.cynovio.core.util.ui.ViewState

data class ShowReactorsBottomSheetState(
        val message: MessageEntity,
        val reaction: MessageReaction
) : ViewState()
