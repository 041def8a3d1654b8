/*
 * Defines the shared log tag from the activity's simple class name.
 */
@file:JvmName("ConversationsActivityKt")

package com.valnotix.wiw.requests.conversations

val LOGTAG: String = ConversationsActivity::class.java.simpleName
