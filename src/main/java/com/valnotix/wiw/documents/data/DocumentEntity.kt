/*
 * Converts a core Document into a Room row for the documents table, and a stored row into a
 * DocumentVM, copying the same six fields in each direction.
 */
package com.valnotix.wiw.documents.data

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotix.wiw.documents.DocumentVM
import com.cynovio.core.model.documents.Document

/**
 * Room entity for documents. Stores the persisted fields of Document objects.
 *
 */
@Entity(tableName = "documents")
data class DocumentEntity(
    @field:PrimaryKey @field:NonNull val id: String,
    val accountId: Long,
    val userId: Long,
    val filename: String,
    val mimeType: String,
    val fileSize: Int
) {
    /**
     * Copies fields positionally, so their order must match the primary constructor; since id is
     * the primary key, a REPLACE insert overwrites any row with the same id.
     */
    constructor(
            document: Document
    ) : this(
            document.id,
            document.accountId,
            document.userId,
            document.filename,
            document.mimeType,
            document.fileSize)

    /**
     * Passes the fields positionally in declaration order, so accountId and userId, both Long,
     * would be swapped silently if their order changed.
     */
    fun toDocumentVM() : DocumentVM {
        return DocumentVM(this.id, this.accountId, this.userId, this.filename, this.mimeType, this.fileSize)

    }
}
