package com.valnotix.wiw.documents.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

/**
 * RxRoom database dao interface for documents. Will automatically generate and implement all necessary
 * methods to query/insert/delete Document objects.
 *
 */
@Dao
interface DocumentsDao {
    /**
     * Emits nothing and completes when no row matches. Uses IS, which compares like = since id is
     * never null.
     */
    @Query("SELECT * FROM documents WHERE id IS :documentId")
    fun getDocumentById(documentId: String): Maybe<DocumentEntity>

    /**
     * REPLACE overwrites any row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(document: DocumentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(documents: List<DocumentEntity>)

    /**
     * Removes every row in the table, regardless of account or user.
     */
    @Query("DELETE from documents")
    fun deleteAll()

    @Query("SELECT * FROM documents")
    suspend fun getAllDocuments(): List<DocumentEntity>
}
