package com.cynovio.core.users

import com.cynovio.core.model.TosAcknowledgement
import com.cynovio.core.model.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Collections

/**
 * Response holding either a single user or a list of users.
 */
@Serializable
data class UserResponse(
    @SerialName("users")
    private val mUsers: List<User>? = null,
    val user: User? = null,
    @SerialName("tos_acknowledgement")
    val tosAcknowledgement: TosAcknowledgement? = null
) {

    /**
     * Returns a list of users whether the response held a single object or a list.
     */
    val users: List<User>
        get() = mUsers()

    private fun mUsers(): List<User> {
        val users = mutableListOf<User>()

        // When both fields are set, the list wins and the single user is ignored; when neither is
        // set, the result is empty.
        if (mUsers == null && user != null) {
            users.add(user)
        } else if (mUsers != null) {
            users.addAll(mUsers)
        }

        // Wrapping the newly built list keeps callers from mutating it.
        return Collections.unmodifiableList(users)
    }
}
