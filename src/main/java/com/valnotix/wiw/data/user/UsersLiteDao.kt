/*
 * Room data access interface for users_lite that mirrors UsersDao for UserLiteEntity rows. Here
 * the id-list lookup exists only as an RxJava Single.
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
interface UsersLiteDao {

    /**
     * REPLACE replaces any stored row with the same id, so reinserting a refreshed user keeps one
     * row per id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserLiteEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: List<UserLiteEntity>)

    @Delete
    fun delete(user: UserLiteEntity)

    @Query("select * from users_lite")
    suspend fun getAllUsers(): List<UserLiteEntity>?

    @Query("select * from users_lite where id = :userId")
    suspend fun getUserById(userId: Long): UserLiteEntity?

    @Query("select * from users_lite where id = :userId")
    fun getUserByIdMaybe(userId: Long): Maybe<UserLiteEntity>

    @Query("select * from users_lite where id in (:userIds)")
    fun getUsersById(userIds: List<Long>): Single<List<UserLiteEntity>>

    /**
     * Clears every cached lite user and leaves the table itself in place.
     */
    @Query("DELETE FROM users_lite")
    fun deleteAll()
}
