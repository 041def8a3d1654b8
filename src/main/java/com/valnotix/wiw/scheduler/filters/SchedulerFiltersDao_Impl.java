/*
 * Reads and writes saved scheduler filter sets in the Room table filters, turning each row's four
 * id lists and its tag list to and from text through ListConverters. All writes go through one
 * insert adapter, whose bind step maps an entity onto seven statement slots. The two reads run the
 * same select and row mapping, one as a Kotlin suspend call and one as an RxJava Single. insert
 * and deleteAll block the caller and run writable inside a transaction. The column order in the
 * insert and the column names looked up when reading must match the table the database creates.
 */
package com.valnotix.wiw.scheduler.filters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.ListConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SchedulerFiltersDao_Impl implements SchedulerFiltersDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SchedulerFiltersEntity> __insertAdapterOfSchedulerFiltersEntity;

  // One converter instance serves every bind and every read; it is created here rather than
  // supplied to the database, which is why getRequiredConverters returns an empty list.
  private final ListConverters __listConverters = new ListConverters();

  public SchedulerFiltersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSchedulerFiltersEntity = new EntityInsertAdapter<SchedulerFiltersEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE overwrites any row whose id already exists, and nullif turns an id of
        // 0 into NULL so SQLite assigns the next AUTOINCREMENT id; an entity with id 0 gets a new
        // row, while one with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `filters` (`id`,`employees`,`positions`,`sites`,`locations`,`tags`,`isModified`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SchedulerFiltersEntity entity) {
        // Slot numbers follow the column list in the query above: 1 is id, 2 to 5 are the four
        // long lists, 6 is tags and 7 is isModified; reordering one side without the other stores
        // values in the wrong columns.
        statement.bindLong(1, entity.getId());
        final String _tmp = __listConverters.fromLongList(entity.getEmployees());
        // A null text from the converter is bound as SQL NULL, which the nullable TEXT column
        // accepts; the same check repeats for each list column.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __listConverters.fromLongList(entity.getPositions());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2 = __listConverters.fromLongList(entity.getSites());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        final String _tmp_3 = __listConverters.fromLongList(entity.getLocations());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        final String _tmp_4 = __listConverters.fromStringList(entity.getTags());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_4);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0 in the NOT NULL integer
        // column.
        final int _tmp_5 = entity.isModified() ? 1 : 0;
        statement.bindLong(7, _tmp_5);
      }
    };
  }

  @Override
  public void insert(@NonNull final SchedulerFiltersEntity schedulerFilters) {
    // Blocks the caller until the row is written; the null return only satisfies the block's
    // result type.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSchedulerFiltersEntity.insert(_connection, schedulerFilters);
      return null;
    });
  }

  @Override
  @Nullable
  public Object getSchedulerFilters(
      @NonNull final Continuation<? super List<SchedulerFiltersEntity>> $completion) {
    final String _sql = "select * from filters";
    // Runs read-only and outside a transaction, and the list is delivered through the
    // continuation, so Kotlin callers await a List rather than this Object.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column is looked up by name once, before the loop; a missing column throws here
        // instead of reading at a wrong index.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEmployees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employees");
        final int _columnIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
        final int _columnIndexOfSites = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sites");
        final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfIsModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isModified");
        final List<SchedulerFiltersEntity> _result = new ArrayList<SchedulerFiltersEntity>();
        // Each step advances one row, so an empty table yields an empty list, not null.
        while (_stmt.step()) {
          final SchedulerFiltersEntity _item;
          final int _tmpId;
          // The id is read as a long and narrowed to int for the entity's constructor.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final List<Long> _tmpEmployees;
          final String _tmp;
          // A NULL cell is passed to the converter as null, and the list that comes back for null
          // is decided by ListConverters.
          if (_stmt.isNull(_columnIndexOfEmployees)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfEmployees);
          }
          _tmpEmployees = __listConverters.toLongList(_tmp);
          final List<Long> _tmpPositions;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPositions);
          }
          _tmpPositions = __listConverters.toLongList(_tmp_1);
          final List<Long> _tmpSites;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfSites)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSites);
          }
          _tmpSites = __listConverters.toLongList(_tmp_2);
          final List<Long> _tmpLocations;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLocations)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLocations);
          }
          _tmpLocations = __listConverters.toLongList(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listConverters.toStringList(_tmp_4);
          final boolean _tmpIsModified;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsModified));
          // Any non-zero value reads as true, so a stored 1 gives true and 0 gives false,
          // mirroring the insert.
          _tmpIsModified = _tmp_5 != 0;
          // Arguments follow the entity constructor's order, which here matches the table's column
          // order.
          _item = new SchedulerFiltersEntity(_tmpId,_tmpEmployees,_tmpPositions,_tmpSites,_tmpLocations,_tmpTags,_tmpIsModified);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a lookup or a converter throws
        // partway through.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @NonNull
  public Single<List<SchedulerFiltersEntity>> getSchedulerFiltersSingle() {
    final String _sql = "select * from filters";
    // Same query and row mapping as getSchedulerFilters, wrapped in a Single; the read runs when
    // the Single is subscribed, not when this method returns.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEmployees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employees");
        final int _columnIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
        final int _columnIndexOfSites = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sites");
        final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfIsModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isModified");
        final List<SchedulerFiltersEntity> _result = new ArrayList<SchedulerFiltersEntity>();
        while (_stmt.step()) {
          final SchedulerFiltersEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final List<Long> _tmpEmployees;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfEmployees)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfEmployees);
          }
          _tmpEmployees = __listConverters.toLongList(_tmp);
          final List<Long> _tmpPositions;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPositions);
          }
          _tmpPositions = __listConverters.toLongList(_tmp_1);
          final List<Long> _tmpSites;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfSites)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSites);
          }
          _tmpSites = __listConverters.toLongList(_tmp_2);
          final List<Long> _tmpLocations;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLocations)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLocations);
          }
          _tmpLocations = __listConverters.toLongList(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listConverters.toStringList(_tmp_4);
          final boolean _tmpIsModified;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsModified));
          _tmpIsModified = _tmp_5 != 0;
          _item = new SchedulerFiltersEntity(_tmpId,_tmpEmployees,_tmpPositions,_tmpSites,_tmpLocations,_tmpTags,_tmpIsModified);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Removes every row in one step inside a transaction; because id is AUTOINCREMENT, later
      // inserts keep counting past the deleted ids.
      final String _sql = "delete from filters";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the DAO builds its own ListConverters instead of asking the database for a
    // provided converter.
    return Collections.emptyList();
  }
}
