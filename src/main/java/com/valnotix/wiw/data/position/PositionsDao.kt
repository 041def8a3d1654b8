/*
 * Room DAO for the positions table, with RxJava Single/Maybe reads, replacing inserts, and deletes
 * by id, by entity or of every row.
 */
package com.valnotix.wiw.data.position

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface PositionsDao {

    /**
     * Rows whose isDeleted is NULL are also left out, because NULL <> 1 does not evaluate to true
     * in SQL.
     */
    @Query("SELECT * FROM positions WHERE isDeleted <> 1 ORDER BY `name`")
    fun getAllPositions(): Single<List<PositionEntity>>

    /**
     * The Maybe completes empty when no row has this id. Soft-deleted rows are still returned.
     */
    @Query("SELECT * FROM positions WHERE id = (:positionId)")
    fun getPositionByIdMaybe(positionId: Long): Maybe<PositionEntity>

    @Query("SELECT * FROM positions WHERE id = (:positionId)")
    fun getPositionById(positionId: Long): PositionEntity

    /**
     * An id with no matching row is simply absent from the result, as are soft-deleted rows.
     */
    @Query("SELECT * FROM positions WHERE id IN (:positionIds) AND isDeleted <> 1 ORDER by `name`")
    fun getPositionsById(positionIds: List<Long>): Single<List<PositionEntity>>

    /**
     * REPLACE means a row with the same primary key is removed and then the new one is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(positions: List<PositionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(position: PositionEntity)

    @Query("DELETE FROM positions")
    fun deleteAll()

    @Query("DELETE FROM positions WHERE id = (:positionId)")
    fun delete(positionId: Long)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    fun delete(position: PositionEntity)

}
