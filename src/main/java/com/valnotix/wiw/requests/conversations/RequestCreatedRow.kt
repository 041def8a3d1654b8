package com.valnotix.wiw.requests.conversations

/**
 * Sometimes we need a new row to work with the
 * RequestConversationsAdapter as the creation row is not a single data object that
 * gets inserted into the RequestConversationMessageVM list.
 */
class RequestCreatedRow {
    // Not used for anything but to provide a row for the recyclerView
}
