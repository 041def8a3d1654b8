/*
 * Stores and reads rows of `metadata`, each an optional numeric id plus a UserMetaData saved as
 * JSON text. insert and deleteAll block the caller and run inside a transaction. getDataList
 * suspends and reads every row read-only. A single MetaDataConverters, created together with the
 * DAO, turns the user into JSON on the way in and parses it back on the way out.
 */
package com.valnotix.wiw.data.meta;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.cynovio.core.model.UserMetaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room access to the table `metadata`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MetaDataDao_Impl implements MetaDataDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<MetaDataEntity> __insertAdapterOfMetaDataEntity;

  // Built when the DAO is built; its init block pulls Gson from Injector.userComponent, so
  // creating this DAO requires that component to be available.
  private final MetaDataConverters __metaDataConverters = new MetaDataConverters();

  public MetaDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMetaDataEntity = new EntityInsertAdapter<MetaDataEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, an entity whose id already exists overwrites that row.
        return "INSERT OR REPLACE INTO `metadata` (`id`,`user`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MetaDataEntity entity) {
        // A null id binds NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column assigns the next
        // id; a set id targets that exact row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The user object is serialized to JSON text by Gson before it is bound.
        final String _tmp = __metaDataConverters.fromUserMetaData(entity.getUser());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(final MetaDataEntity dataModel) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMetaDataEntity.insert(_connection, dataModel);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // With no WHERE clause every row is removed, in one transaction.
    final String _sql = "DELETE FROM metadata";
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
  public Object getDataList(final Continuation<? super List<MetaDataEntity>> $completion) {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them; an empty
    // table gives an empty list.
    final String _sql = "SELECT * FROM metadata";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<MetaDataEntity> _result = new ArrayList<MetaDataEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_MetaDataEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // MetaDataConverters is created directly as a field of this class, so no converter is listed
    // as required.
    return Collections.emptyList();
  }

  private MetaDataEntity __entityStatementConverter_MetaDataEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfUser = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user");
    final Long _tmpId;
    if (statement.isNull(_columnIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = statement.getLong(_columnIndexOfId);
    }
    final UserMetaData _tmpUser;
    final String _tmp;
    // The stored JSON text is read as it is and handed to the converter, which parses it into a
    // UserMetaData through Gson.
    if (statement.isNull(_columnIndexOfUser)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfUser);
    }
    _tmpUser = __metaDataConverters.toUserMetaData(_tmp);
    return new MetaDataEntity(_tmpId,_tmpUser);
  }
}
