/*
 * Room data access interface for the users table in UsersDatabase. Lookups are offered as suspend
 * functions, RxJava Maybe or Single, or a plain blocking call.
 */
package com.valnotix.wiw.data.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface UsersDao {

    /**
     * With REPLACE, inserting a user whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: List<UserEntity>)

    @Delete
    fun delete(user: UserEntity)

    @Query("select * from users")
    suspend fun getAllUsers(): List<UserEntity>?

    @Query("select * from users where id = :userId")
    suspend fun getUserById(userId: Long): UserEntity?

    @Query("select * from users where id = :userId")
    fun getUserByIdMaybe(userId: Long): Maybe<UserEntity>

    @Query("select * from users where id in (:userIds)")
    fun getUsersByIdSingle(userIds: List<Long>): Single<List<UserEntity>>

    /**
     * Unlike the Single variant, this runs synchronously on the calling thread.
     */
    @Query("select * from users where id in (:userIds)")
    fun getUsersById(userIds: List<Long>): List<UserEntity>?

    @Query("DELETE FROM users")
    fun deleteAll()
}
