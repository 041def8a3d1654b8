/*
 * Room access to the annotations table, where both inserts replace any row with the same primary
 * key, and rows are read or deleted singly by id or all together.
 */
package com.valnotix.wiw.data.annotations

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AnnotationsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(annotation: AnnotationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(annotations: List<AnnotationEntity>)

    /**
     * Not a suspend function, so callers choose the thread it runs on.
     */
    @Query("DELETE FROM annotations")
    fun deleteAll(): Unit

    @Query("DELETE FROM annotations where id = :id")
    suspend fun delete(id: Long)

    @Query("Select * from annotations where id = :id")
    suspend fun getAnnotation(id: Long): AnnotationEntity?

    @Query("Select * from annotations")
    suspend fun getAllAnnotations(): List<AnnotationEntity>
}
