package com.valnotix.wiw.tasks.assign

import com.cynovio.core.model.User

/**
 * Adds no members of its own. User is a data class and cannot be extended, so this builds a plain
 * User with the default id 0; such a user is told apart by its id.
 */
object AnyoneUser {
    operator fun invoke(): User = User()
}
