package com.cynovio.core.model

import com.cynovio.core.users.UserResponse

/**
 * The older name of a users answer.
 */
typealias UserSet = UserResponse
