/*
 * Stores and reads the participant picker's filter rows in one SQLite table through Room. Writes
 * bind an entity's id and its two lists of longs into an insert that replaces any row with the
 * same id; ListConverters turns each list into text. Reads turn each row back into an entity the
 * same way. The insert and the delete run blocking on a writable connection inside a transaction.
 * The query runs as a suspending read on a read-only connection.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.ListConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipantFiltersDao_Impl implements ParticipantFiltersDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ParticipantFiltersEntity> __insertAdapterOfParticipantFiltersEntity;

  private final ListConverters __listConverters = new ListConverters();

  public ParticipantFiltersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds an entity to the insert's three placeholders in column order: id, then locations, then
    // positions.
    this.__insertAdapterOfParticipantFiltersEntity = new EntityInsertAdapter<ParticipantFiltersEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ParticipantFiltersEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = __listConverters.fromLongList(entity.getLocations());
        // A list that the converter turns into null is stored as SQL NULL rather than as text.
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
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so the AUTOINCREMENT key picks a fresh id; any other
        // id replaces the row that holds it. For example, id 0 adds a new row, while id 5
        // overwrites row 5.
        return "INSERT OR REPLACE INTO `filters` (`id`,`locations`,`positions`) VALUES (nullif(?, 0),?,?)";
      }
    };
  }

  @Override
  public void insert(@NonNull final ParticipantFiltersEntity filters) {
    // The flags ask for a writable connection inside a transaction; the caller's thread waits
    // until the row is written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfParticipantFiltersEntity.insert(_connection, filters);
      return null;
    });
  }

  @Override
  @Nullable
  public Object getParticipantFilters(
      @NonNull final Continuation<? super List<ParticipantFiltersEntity>> $completion) {
    final String _sql = "select * from filters";
    // The flags ask for a read-only connection with no transaction; the list reaches the caller
    // through the continuation when the block finishes.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name, so the code does not depend on the order that select *
        // yields; a missing column throws here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
        final int _columnIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
        final List<ParticipantFiltersEntity> _result = new ArrayList<ParticipantFiltersEntity>();
        while (_stmt.step()) {
          final ParticipantFiltersEntity _item;
          final int _tmpId;
          // The id is read as a long and narrowed to int to fit the entity's constructor.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final List<Long> _tmpLocations;
          final String _tmp;
          // A NULL column reaches the converter as null, not as empty text.
          if (_stmt.isNull(_columnIndexOfLocations)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLocations);
          }
          _tmpLocations = __listConverters.toLongList(_tmp);
          final List<Long> _tmpPositions;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPositions);
          }
          _tmpPositions = __listConverters.toLongList(_tmp_1);
          _item = new ParticipantFiltersEntity(_tmpId,_tmpLocations,_tmpPositions);
          _result.add(_item);
        }
        // An empty table yields an empty list, not null.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void deleteAll() {
    // All rows go in one statement. AUTOINCREMENT keeps its counter, so later ids carry on past
    // the deleted ones.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from filters";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
