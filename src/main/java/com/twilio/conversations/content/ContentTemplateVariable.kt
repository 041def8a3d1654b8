/*
 * Serializable pair holding one template variable's name and its string value.
 */
package com.twilio.conversations.content

import kotlinx.serialization.Serializable

@Serializable
data class ContentTemplateVariable(val name: String, val value: String)
