// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.ui.common.utils.extensions

import io.getstream.chat.android.models.User

/** The first letters of the first and last words of the name, upper case. */
val User.initials: String
    get() = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        .let { words -> listOfNotNull(words.firstOrNull(), words.drop(1).lastOrNull()) }
        .joinToString("") { it.take(1).uppercase() }
