/*
 * Pairs each punch device kind with the lowercase string held in its type field.
 */
package com.cynovio.core.model.punchstate

/**
 * Punch State Device Types
 */
enum class PunchStateDeviceType(val type: String) {
    MOBILE(
        type = "mobile",
    ),
    TERMINAL(
        type = "terminal",
    ),
    WEB(
        type = "web",
    )
}
