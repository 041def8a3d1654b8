package com.valnotix.wiw.login.logintoken.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Renaming LOGIN_TOKEN_DB_NAME breaks the DAO queries, which spell out login_token.
 */
@Entity(tableName = LOGIN_TOKEN_DB_NAME)
data class LoginTokenEntity (@PrimaryKey val id: Int, val token: String) {

    // Only one token is stored, always under id 1
    @Ignore
    constructor(token: String) : this(1, token)
}
