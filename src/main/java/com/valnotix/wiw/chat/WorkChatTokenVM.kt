package com.valnotix.wiw.chat

/**
 * The encoded work chat token (a JWT) as the app hands it to the chat clients.
 */
data class WorkChatTokenVM(val token: String)
