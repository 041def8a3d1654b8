/*
 * Stores and reads chat participants in SQLite through Room. The constructor builds two adapters,
 * one that writes a whole row and one that deletes by id. The three write methods run blocking on
 * the calling thread inside a write transaction, while the two reads are suspending, read-only
 * calls whose result comes back through the Continuation. Every row read passes through one
 * private converter that maps columns by name. Stored list text is turned back into lists by the
 * same ListConverters instance that turned the lists into text on insert.
 */
package com.valnotix.wiw.chat.participant;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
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

/**
 * Room access to the table `participants`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipantDao_Impl implements ParticipantDao {
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so inserting a participant whose id already exists overwrites
  // that row instead of failing on the primary key.
  private final EntityInsertAdapter<ParticipantEntity> __insertAdapterOfParticipantEntity;

  private final EntityDeleteOrUpdateAdapter<ParticipantEntity> __deleteAdapterOfParticipantEntity;

  // One shared instance serves both binding and reading the list columns, so the text written by
  // fromStringList is the text later given to toStringList.
  private final ListConverters __listConverters = new ListConverters();

  public ParticipantDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfParticipantEntity = new EntityInsertAdapter<ParticipantEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `participants` (`id`,`firstName`,`lastName`,`avatarUrl`,`isDeleted`,`locations`,`positions`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ParticipantEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getFirstName());
        statement.bindText(3, entity.getLastName());
        statement.bindText(4, entity.getAvatarUrl());
        // The boolean is stored as 1 or 0; reading treats any non-zero value as true.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final String _tmp_1 = __listConverters.fromStringList(entity.getLocations());
        // Only locations and positions may be NULL in the table, so only their converted text is
        // checked for null before binding.
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __listConverters.fromStringList(entity.getPositions());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
      }
    };
    // Keys on id alone; every other field of the passed entity is ignored, and an id with no row
    // deletes nothing.
    this.__deleteAdapterOfParticipantEntity = new EntityDeleteOrUpdateAdapter<ParticipantEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `participants` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ParticipantEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final ParticipantEntity entity) {
    // The false and true arguments mean a writable connection and a transaction; the call blocks
    // until the row is written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfParticipantEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void insert(final List<ParticipantEntity> entities) {
    // The whole list is written in one transaction; an id repeated in the list leaves the row from
    // its last occurrence.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfParticipantEntity.insert(_connection, entities);
      return null;
    });
  }

  @Override
  public Object getParticipants(final Continuation<? super List<ParticipantEntity>> $completion) {
    final String _sql = "SELECT * from participants";
    // The true and false arguments mean a read-only connection without a transaction; an empty
    // table gives an empty list, never null.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<ParticipantEntity> _result = new ArrayList<ParticipantEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_ParticipantEntity(_stmt));
        }
        return _result;
      } finally {
        // Closing in finally frees the statement even when stepping or row conversion throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getParticipantById(final long id, final Continuation<? super ParticipantEntity> $completion) {
    final String _sql = "SELECT * from participants WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Statement arguments are counted from 1, matching the single placeholder in the query.
        _stmt.bindLong(_argIndex, id);
        final ParticipantEntity _result;
        // Only the first row is read; when no row has the id, the caller receives null.
        if (_stmt.step()) {
          _result = __entityStatementConverter_ParticipantEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void delete(final ParticipantEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfParticipantEntity.handle(_connection, entity);
      return null;
    });
  }

  @Override
  public void deleteParticipants() {
    // Removes every row with one statement, without reading or binding any entity.
    final String _sql = "DELETE from participants";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty, so the database registers no converters for this DAO; ListConverters is
    // created directly in the field above.
    return Collections.emptyList();
  }

  private ParticipantEntity __entityStatementConverter_ParticipantEntity(@NonNull final SQLiteStatement statement) {
    // Indices are looked up by name for each row, so the column order of SELECT * does not matter;
    // a missing column throws instead of reading the wrong one.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "firstName");
    final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastName");
    final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "avatarUrl");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
    final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "locations");
    final int _columnIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "positions");
    final long _tmpId;
    _tmpId = statement.getLong(_columnIndexOfId);
    final String _tmpFirstName;
    _tmpFirstName = statement.getText(_columnIndexOfFirstName);
    final String _tmpLastName;
    _tmpLastName = statement.getText(_columnIndexOfLastName);
    final String _tmpAvatarUrl;
    _tmpAvatarUrl = statement.getText(_columnIndexOfAvatarUrl);
    final boolean _tmpIsDeleted;
    _tmpIsDeleted = ((int) (statement.getLong(_columnIndexOfIsDeleted))) != 0;
    final List<String> _tmpLocations;
    final String _tmp;
    // NULL is checked first, so a NULL column reaches toStringList as null rather than as text.
    if (statement.isNull(_columnIndexOfLocations)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfLocations);
    }
    _tmpLocations = __listConverters.toStringList(_tmp);
    final List<String> _tmpPositions;
    final String _tmp_1;
    if (statement.isNull(_columnIndexOfPositions)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = statement.getText(_columnIndexOfPositions);
    }
    _tmpPositions = __listConverters.toStringList(_tmp_1);
    // Arguments follow the table's column order: id, first name, last name, avatar, deleted flag,
    // locations, positions.
    return new ParticipantEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpIsDeleted,_tmpLocations,_tmpPositions);
  }
}
