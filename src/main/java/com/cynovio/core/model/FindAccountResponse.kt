/*
 * Wraps a list of account search results in a kotlinx-serializable object with one "accounts"
 * field.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class FindAccountResponse(val accounts: List<AccountSearchResult>)
