/*
 * Room data access for the People table: replacing inserts, deletes, lookup by person_id and a
 * full-table read.
 */
package com.valnotix.wiw.data.people

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PeopleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PersonEntity)

    @Query("DELETE FROM People")
    fun deleteAll()

    @Delete
    suspend fun delete(person: PersonEntity)

    @Query("DELETE FROM People WHERE person_id = :id")
    suspend fun delete(id: Long)

    @Query("SELECT * FROM People WHERE person_id = :id")
    suspend fun getPersonById(id: Long): PersonEntity

    /**
     * Row order is unspecified; PeopleRepository takes the first element as the current person.
     */
    @Query("SELECT * FROM People")
    suspend fun getAllPeople(): List<PersonEntity>
}
