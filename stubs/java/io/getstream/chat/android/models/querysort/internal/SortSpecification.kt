// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.models.querysort.internal

data class SortSpecification<T>(val sortAttribute: String, val sortDirection: Int)
