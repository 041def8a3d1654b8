/*
 * Provides the log tag the conversations activity passes to error handling.
 */
@file:JvmName("RequestConversationsActivityKt")

package com.valnotix.wiw.requests.conversations

val LOGTAG: String = RequestConversationsActivity::class.java.simpleName
