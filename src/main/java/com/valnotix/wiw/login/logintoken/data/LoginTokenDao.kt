/*
 * Room data access for the single login token row; both queries always address the row with id 1.
 */
package com.valnotix.wiw.login.logintoken.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LoginTokenDao {

    @Query("SELECT * FROM login_token WHERE id = 1")
    suspend fun getLoginToken(): LoginTokenEntity?

    @Query("DELETE FROM login_token WHERE id = 1")
    suspend fun deleteLoginToken()

    @Insert
    fun insert(entity: LoginTokenEntity)

}
