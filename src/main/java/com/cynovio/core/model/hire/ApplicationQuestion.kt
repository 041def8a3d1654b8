/*
 * Immutable pair of a question string and its response string.
 */
package com.cynovio.core.model.hire

data class ApplicationQuestion(
    val question: String,
    val response: String
)
