/*
 * Maps User.Role by its id; an id with no entry throws NoSuchElementException.
 */
package com.cynovio.core.util.serializers

import com.cynovio.core.model.User

class UserRoleSerializer : EnumAsIntSerializer<User.Role>(
    "User.Role",
    User.Role::id,
    { position -> User.Role.entries.first { it.id == position } },
)
