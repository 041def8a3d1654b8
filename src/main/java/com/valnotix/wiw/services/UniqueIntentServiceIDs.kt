/*
 * Pairs each named constant with a fixed integer id; the ids run from 10000 to 21000 in steps of
 * 1000.
 */
package com.valnotix.wiw.services

enum class UniqueIntentServiceIDs(val id: Int) {
    MERCURY_DEBUG(10000),

    MESSAGE_SEND(11000),
    OPEN_SHIFT(12000),
    PARTICIPANTS(13000),
    REGISTRATION(14000),
    REQUEST(15000),
    SCHEDULED_BREAK(16000),
    SWAP_DROP(17000),
    USER(18000),
    LOGOUT(19000),
    CHAT_IMAGE(20000),
    CHECK_TASKS(21000)
}
