/*
 * Lists the Room queries for the job_postings table. Reads return RxJava Single or Maybe. Inserts
 * and deletes run synchronously, so callers must run them off the main thread.
 */
package com.valnotix.wiw.data.hire

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface JobPostingDao {
    /**
     * Ordered by title; createdAt only orders postings that share a title.
     */
    @Query("SELECT * FROM job_postings ORDER BY title, createdAt")
    fun getAllJobPostings(): Single<List<JobPostingEntity>>

    /**
     * Ids with no matching row are left out of the result. Because there is no ORDER BY, the rows
     * may not follow the order of the input list.
     */
    @Query("SELECT * FROM job_postings WHERE id IN (:jobPostingIds)")
    fun getJobPostingsById(jobPostingIds: List<String>): Single<List<JobPostingEntity>>

    /**
     * Completes empty, with no error, when no row has this id.
     */
    @Query("SELECT * FROM job_postings WHERE id = :jobPostingId")
    fun getSingleJobPostingById(jobPostingId: String): Maybe<JobPostingEntity>

    /**
     * REPLACE overwrites any existing row with the same primary key, so calling it again with
     * newer data updates the posting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jobPosting: JobPostingEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jobPosting: List<JobPostingEntity>)

    @Delete
    fun delete(jobPosting: JobPostingEntity)

    @Query("DELETE from job_postings")
    fun deleteAll()

    @Query("DELETE FROM job_postings WHERE id = :postingId")
    fun deleteByPostingId(postingId: String)
}
