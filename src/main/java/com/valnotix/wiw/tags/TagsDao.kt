/*
 * Room access to the tag_entity table: read every tag or one by id, insert one or many, and delete
 * one or all.
 */
package com.valnotix.wiw.tags

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TagsDao {

    @Query("SELECT * FROM tag_entity")
    suspend fun getAllTags(): List<TagEntity>

    /**
     * REPLACE overwrites a conflicting row; unlike the other calls, these inserts are not suspend
     * functions.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tag: TagEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tags: List<TagEntity>)

    @Query("DELETE FROM tag_entity")
    suspend fun deleteAll()

    @Query("DELETE FROM tag_entity WHERE id = :id")
    suspend fun delete(id: String)

    @Query("SELECT * FROM tag_entity WHERE id = :id")
    suspend fun getTag(id: String): TagEntity?

}
