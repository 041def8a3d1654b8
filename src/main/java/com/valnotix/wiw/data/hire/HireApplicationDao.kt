/*
 * Room DAO for the HireApplications table, with single and bulk inserts, RxJava reads and deletes
 * by entity, id or whole table. Inserts and deletes run synchronously. With the default conflict
 * strategy, an insert with an existing primary key throws.
 */
package com.valnotix.wiw.data.hire

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface HireApplicationDao {

    @Insert
    fun insert(hireApplication: HireApplicationEntity)

    @Insert
    fun insert(hireApplication: List<HireApplicationEntity>)

    @Query("SELECT * FROM HireApplications")
    fun getAllHireApplications(): Single<List<HireApplicationEntity>>

    /**
     * A Maybe completes empty when no row has this id, instead of emitting an error.
     */
    @Query("SELECT * FROM HireApplications WHERE HireApplicationId = :applicationId")
    fun getHireApplicationById(applicationId: String): Maybe<HireApplicationEntity>

    @Query("SELECT * FROM HireApplications WHERE PostingId = :postingId")
    fun getHireApplicationsByPostingId(postingId: String): Single<List<HireApplicationEntity>>

    @Delete
    fun delete(hireApplication: HireApplicationEntity)

    @Query("DELETE FROM HireApplications")
    fun deleteAll()

    /**
     * Deletes every row with this id and does nothing if there is none.
     */
    @Query("DELETE FROM HireApplications WHERE HireApplicationId = :applicationId")
    fun deleteAllForId(applicationId: String)
}
