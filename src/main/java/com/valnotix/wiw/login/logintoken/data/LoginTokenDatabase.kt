/*
 * Wraps the token DAO so callers work with LoginToken values. getToken reads the id-1 row and
 * decodes its string through LoginUtils, returning null when no row exists. deleteToken and insert
 * pass straight through to the DAO.
 */
package com.valnotix.wiw.login.logintoken.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valnotix.wiw.login.logintoken.LoginUtils
import com.cynovio.core.model.LoginToken

@Database(entities = arrayOf(LoginTokenEntity::class), version = LOGIN_TOKEN_DB_VERSION)
abstract class LoginTokenDatabase: RoomDatabase() {
    abstract fun loginTokenDao(): LoginTokenDao

    suspend fun getToken(): LoginToken? {
        return loginTokenDao().getLoginToken()?.let {
            LoginUtils().buildLoginTokenJWT(it.token)
        }
    }

    suspend fun deleteToken() {
        loginTokenDao().deleteLoginToken()
    }

    fun insert(codedTokenString: String) {
        loginTokenDao().insert(LoginTokenEntity(codedTokenString))
    }
}
