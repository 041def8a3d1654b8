package com.valnotix.wiw.tasks.assign

import com.cynovio.core.model.User

/**
 * Adds no members of its own; only its type sets it apart from User.
 */
class AnyoneUser : User() {

}
