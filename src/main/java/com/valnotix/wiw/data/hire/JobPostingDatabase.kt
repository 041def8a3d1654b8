/*
 * Sets up the Room database that holds only the job_postings table, using JobPostingConverters for
 * its non-primitive columns.
 */
package com.valnotix.wiw.data.hire

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cynovio.core.model.hire.JobPostingDataModel

@Database(
    entities = [JobPostingEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(JobPostingConverters::class)
abstract class JobPostingDatabase : RoomDatabase() {
    abstract fun jobPostingDao(): JobPostingDao

    /**
     * Converts the model into an entity and writes it through the DAO's replacing insert, on the
     * calling thread.
     */
    fun insert(posting: JobPostingDataModel) = jobPostingDao().insert(JobPostingEntity(posting))
}
