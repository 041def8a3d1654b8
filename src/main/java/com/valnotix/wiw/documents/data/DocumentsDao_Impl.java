/*
 * Reads and writes rows of the `documents` table through a Room database, turning each row into a
 * DocumentEntity and back. Writes go through one insert adapter whose statement replaces any row
 * with the same id, and run as blocking calls inside a transaction. A lookup by id returns an
 * RxJava Maybe, and the whole table is read through a Kotlin suspending call. Both read paths
 * share one private converter that maps the current result row onto the entity's six fields by
 * column name.
 */
package com.valnotix.wiw.documents.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room access to the table `documents`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentsDao_Impl implements DocumentsDao {
  // Database that every query and write in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by both insert overloads, so the column list in its
  // query must keep the same order as the bind calls below.
  private final EntityInsertAdapter<DocumentEntity> __insertAdapterOfDocumentEntity;

  public DocumentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDocumentEntity = new EntityInsertAdapter<DocumentEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means inserting a document whose id already exists overwrites that row
        // instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `documents` (`id`,`accountId`,`userId`,`filename`,`mimeType`,`fileSize`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DocumentEntity entity) {
        // Placeholders are 1-based and follow the column list above: id, accountId, userId,
        // filename, mimeType, fileSize.
        statement.bindText(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getUserId());
        statement.bindText(4, entity.getFilename());
        statement.bindText(5, entity.getMimeType());
        // The int file size is widened to long for binding; the reader narrows it back to int.
        statement.bindLong(6, entity.getFileSize());
      }
    };
  }

  @Override
  public Maybe<DocumentEntity> getDocumentById(final String documentId) {
    // IS rather than = also matches when both sides are NULL, though the id column itself is NOT
    // NULL.
    final String _sql = "SELECT * FROM documents WHERE id IS ?";
    // Runs read-only and outside a transaction; when the block returns null the Maybe completes
    // without a value, so a missing id is not an error.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, documentId);
        final DocumentEntity _result;
        // Only the first row is read; because id is the primary key, at most one row can match.
        if (_stmt.step()) {
          _result = __entityStatementConverter_DocumentEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even if binding or conversion throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void insert(final DocumentEntity document) {
    // Blocks the calling thread and runs the write, not read-only, inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDocumentEntity.insert(_connection, document);
      return null;
    });
  }

  @Override
  public void insert(final List<DocumentEntity> documents) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Every element is inserted in one transaction, so if one insert throws the transaction is
      // not committed.
      __insertAdapterOfDocumentEntity.insert(_connection, documents);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE from documents";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE; it produces no rows to read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public Object getAllDocuments(final Continuation<? super List<DocumentEntity>> $completion) {
    final String _sql = "SELECT * FROM documents";
    // Called from Java, this returns either the finished list or the coroutine suspension marker;
    // the read is read-only and runs outside a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // An empty table yields an empty list, never null.
        final List<DocumentEntity> _result = new ArrayList<DocumentEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_DocumentEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps directly to text or an integer, so this DAO needs no type converters.
    return Collections.emptyList();
  }

  // Maps the row the statement currently points at, so callers must have stepped to a row first.
  // Columns are found by name, which keeps the mapping independent of the column order of SELECT
  // *, and a missing column throws.
  private DocumentEntity __entityStatementConverter_DocumentEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountId");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
    final int _columnIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filename");
    final int _columnIndexOfMimeType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mimeType");
    final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileSize");
    final String _tmpId;
    _tmpId = statement.getText(_columnIndexOfId);
    final long _tmpAccountId;
    _tmpAccountId = statement.getLong(_columnIndexOfAccountId);
    final long _tmpUserId;
    _tmpUserId = statement.getLong(_columnIndexOfUserId);
    final String _tmpFilename;
    _tmpFilename = statement.getText(_columnIndexOfFilename);
    final String _tmpMimeType;
    _tmpMimeType = statement.getText(_columnIndexOfMimeType);
    final int _tmpFileSize;
    // The long column value is narrowed to fit the entity's int field, mirroring the widening done
    // in bind.
    _tmpFileSize = (int) (statement.getLong(_columnIndexOfFileSize));
    return new DocumentEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpFilename,_tmpMimeType,_tmpFileSize);
  }
}
