/*
 * Lists why a sign-out happened and parses the raw strings sent from JavaScript.
 */
package com.alvalix

enum class RipplingSignOutReason {
    USER_INITIATED,
    TOKEN_EXPIRED,
    SERVER_FORCED,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "UserInitiated" or an empty string yields
         * UNKNOWN.
         */
        fun fromRaw(raw: String): RipplingSignOutReason = when (raw) {
            "userInitiated" -> USER_INITIATED
            "tokenExpired" -> TOKEN_EXPIRED
            "serverForced" -> SERVER_FORCED
            else -> UNKNOWN
        }
    }
}
