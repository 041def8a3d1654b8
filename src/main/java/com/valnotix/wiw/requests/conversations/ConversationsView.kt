/*
 * Receives every screen state the presenter produces and draws it.
 */
package com.valnotix.wiw.requests.conversations

interface ConversationsView {
    fun render(state: ConversationsViewState)
}
