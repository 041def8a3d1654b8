/*
 * Holds the conversation message view model for one edited request row.
 */
package com.valnotix.wiw.requests.conversations

import com.valnotix.wiw.messages.RequestConversationMessageVM

data class RequestEditedRow(val messageVM: RequestConversationMessageVM)
