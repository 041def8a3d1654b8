/*
 * Wraps a list of users under the "users" key for both Gson and kotlinx.serialization, and bases
 * equality, hashing and string form on that list alone.
 */
package com.cynovio.core.users

import com.google.gson.annotations.SerializedName
import com.cynovio.core.model.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class UsersResponse(
    @SerializedName("users")
    @SerialName("users")
    open val users: List<User>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsersResponse) return false

        // List equality compares elements in order, so the same users in another order make the
        // responses unequal.
        if (users != other.users) return false

        return true
    }

    override fun hashCode(): Int {
        return users.hashCode()
    }

    override fun toString(): String {
        return "UsersResponse(users=$users)"
    }
}
