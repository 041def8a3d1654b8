/*
 * Adds an extension that builds a fixed sample MessageVM. The receiver is ignored, and both
 * timestamps take the current time.
 */
@file:JvmName("MessageVMKt")

package com.valnotix.wiw.chat

import org.joda.time.DateTime

fun MessageVM.createMockMessage(): MessageVM {
    return MessageVM(
        id = "J3B",
        conversationID = "666",
        participantID = "42",
        author = "Jeb",
        subject = "Jeb!",
        body = "Please clap.",
        dateCreated = DateTime.now(),
        dateUpdated = DateTime.now(),
        lastUpdatedBy = "Jeb"
    )
}
