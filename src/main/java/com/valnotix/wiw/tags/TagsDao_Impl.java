/*
 * Implements TagsDao on top of a RoomDatabase. One shared insert adapter writes TagEntity rows
 * with INSERT OR REPLACE. Each query method prepares its SQL on a connection supplied by DBUtil,
 * steps through the rows, and closes the statement in a finally block. getAllTags, getTag, delete
 * and deleteAll are suspending and complete through their Continuation, while both insert
 * overloads block the calling thread. Every row read is mapped back to a TagEntity by a single
 * private converter that finds columns by name.
 */
package com.valnotix.wiw.tags;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the table `tag_entity`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagsDao_Impl implements TagsDao {
  // Every operation borrows a connection from this database through DBUtil; the DAO never opens or
  // closes connections itself.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TagEntity> __insertAdapterOfTagEntity_0;

  public TagsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created once per DAO and shared by both insert overloads, so the SQL text and
    // the bind order are defined in one place.
    this.__insertAdapterOfTagEntity_0 = new EntityInsertAdapter<TagEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing key replaces the stored row
        // instead of failing, so inserting a tag again updates it.
        return "INSERT OR REPLACE INTO `tag_entity` (`id`,`accountId`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TagEntity entity) {
        // Bind positions start at 1 and must follow the column list in createQuery: 1 is id, 2 is
        // accountId, 3 is name.
        statement.bindText(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindText(3, entity.getName());
      }
    };
  }

  @Override
  public Object getAllTags(final Continuation<? super List<TagEntity>> $completion) {
    final String _sql = "SELECT * FROM tag_entity";
    // The flags true, false mark this call as read-only and outside a transaction; the write paths
    // below pass false, true.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<TagEntity> _result = new ArrayList<TagEntity>();
        // step() returns false once the rows run out, so an empty table gives an empty list and
        // never null.
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_TagEntity(_stmt));
        }
        return _result;
      } finally {
        // The finally block closes the statement even when mapping a row throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void insert(final TagEntity tag) {
    // Unlike the reads, this runs on the caller's thread and returns only after the row is written
    // inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTagEntity_0.insert(_connection, tag);
      return null;
    });
  }

  @Override
  public void insert(final List<TagEntity> tags) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is passed to the adapter in one transactional call, not one call per
      // element.
      __insertAdapterOfTagEntity_0.insert(_connection, tags);
      return null;
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM tag_entity";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE returns no rows, so a single step() executes it and its boolean result is not
        // needed.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      // Unit.INSTANCE is the value a Kotlin suspend function with no result must complete with.
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final String id, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM tag_entity WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // An id that matches no row deletes nothing and still completes normally.
        _stmt.bindText(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getTag(final String id, final Continuation<? super TagEntity> $completion) {
    final String _sql = "SELECT * FROM tag_entity WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, id);
        final TagEntity _result;
        // Only the first matching row is mapped; when no row matches, the suspend call completes
        // with null.
        if (_stmt.step()) {
          _result = __entityStatementConverter_TagEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps directly to a String or long.
    return Collections.emptyList();
  }

  private TagEntity __entityStatementConverter_TagEntity(@NonNull final SQLiteStatement statement) {
    // Columns are looked up by name on every row, so the mapping does not depend on the column
    // order of SELECT *. A missing column throws instead of reading the wrong field.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountId");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
    final String _tmpId;
    _tmpId = statement.getText(_columnIndexOfId);
    final long _tmpAccountId;
    _tmpAccountId = statement.getLong(_columnIndexOfAccountId);
    final String _tmpName;
    _tmpName = statement.getText(_columnIndexOfName);
    return new TagEntity(_tmpId,_tmpAccountId,_tmpName);
  }
}
