/*
 * Attribute keys that ConversationVM reads to classify conversations.
 */
package com.valnotix.wiw.chat.conversation

const val KEY_EXTERNAL_ID = "external_id"
const val KEY_EXTERNAL_TYPE = "external_type"
