package com.cynovio.core.model

import java.util.Locale

val User.Role.friendlyName: String
    get() = when (this) {
        // Camel case here, where lowercasing would give view_only.
        User.Role.VIEW_ONLY -> "viewOnly"
        else -> name.lowercase(Locale.getDefault())
    }

/**
 * True when this role ranks at or above other, in the order VIEW_ONLY, EMPLOYEE, LEAD, SUPERVISOR,
 * MANAGER, ADMIN. A null or INVALID other is always false.
 */
fun User.Role.hasPermission(other: User.Role?) = when (other) {
    null, User.Role.INVALID -> false
    User.Role.VIEW_ONLY -> this != User.Role.INVALID
    User.Role.EMPLOYEE -> this != User.Role.INVALID && this != User.Role.VIEW_ONLY
    User.Role.LEAD -> this != User.Role.INVALID &&
        this != User.Role.VIEW_ONLY &&
        this != User.Role.EMPLOYEE
    User.Role.SUPERVISOR -> this == User.Role.SUPERVISOR ||
        this == User.Role.MANAGER ||
        this == User.Role.ADMIN
    User.Role.MANAGER -> this == User.Role.MANAGER || this == User.Role.ADMIN
    User.Role.ADMIN -> this == User.Role.ADMIN
}
