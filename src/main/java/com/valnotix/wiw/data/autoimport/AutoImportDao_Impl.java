/*
 * Room implementation of AutoImportDao over the `autoimport` table, which holds an id and a JSON
 * text field. insert and deleteAutoImportData block the calling thread inside a write transaction.
 * getAutoImportData is a suspend function that reads at most one row and maps it to an
 * AutoImportDataEntity.
 */
package com.valnotix.wiw.data.autoimport;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room access to the table `autoimport`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoImportDao_Impl implements AutoImportDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AutoImportDataEntity> __insertAdapterOfAutoImportDataEntity;

  public AutoImportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAutoImportDataEntity = new EntityInsertAdapter<AutoImportDataEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next autoincrement id. For
        // example, id 0 inserts a new row, while id 5 replaces any existing row 5.
        return "INSERT OR REPLACE INTO `autoimport` (`id`,`jsonData`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AutoImportDataEntity entity) {
        statement.bindLong(1, entity.getId());
        // jsonData is bound without a null check, matching its NOT NULL column.
        statement.bindText(2, entity.getJsonData());
      }
    };
  }

  @Override
  public void insert(final AutoImportDataEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAutoImportDataEntity.insert(_connection, data);
      return null;
    });
  }

  @Override
  public void deleteAutoImportData() {
    final String _sql = "DELETE FROM autoimport";
    // Removes every row in one write transaction; an empty table is left unchanged.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public Object getAutoImportData(final Continuation<? super AutoImportDataEntity> $completion) {
    // LIMIT 1 means only one row is ever read. Without an ORDER BY, which row that is when several
    // exist is not fixed by this query; an empty table yields null.
    final String _sql = "Select * from autoimport LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final AutoImportDataEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_AutoImportDataEntity(_stmt);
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
    return Collections.emptyList();
  }

  // Columns are located by name and throw if absent; both values are read without null checks
  // because both columns are NOT NULL.
  private AutoImportDataEntity __entityStatementConverter_AutoImportDataEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfJsonData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jsonData");
    final long _tmpId;
    _tmpId = statement.getLong(_columnIndexOfId);
    final String _tmpJsonData;
    _tmpJsonData = statement.getText(_columnIndexOfJsonData);
    return new AutoImportDataEntity(_tmpId,_tmpJsonData);
  }
}
