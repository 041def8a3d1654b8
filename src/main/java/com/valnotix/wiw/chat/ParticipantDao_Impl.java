/*
 * Implements ParticipantDao on Room's SQLite connection API, reading and writing rows of the
 * `participant` table. The constructor builds two adapters once: an insert-or-replace adapter and
 * a delete-by-id adapter, both reused by the write methods. Writes run blocking inside a write
 * transaction, and plain reads run as suspending read-only calls that map each row by column name
 * into a ParticipantEntity. The two ChatParticipant queries also load matching
 * `twilio_participants` rows through a private helper that groups them by `wiwId`. The locations
 * and positions lists pass through one shared ListConverters instance in both directions, so the
 * text that insert stores is the text the readers decode.
 */
package com.valnotix.wiw.chat;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.ListConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipantDao_Impl implements ParticipantDao {
  // Every method opens its connection through this database, via DBUtil for one-shot calls and
  // FlowUtil for the observable query.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert overloads; it carries the SQL and the
  // per-entity binding.
  private final EntityInsertAdapter<ParticipantEntity> __insertAdapterOfParticipantEntity;

  // One instance serves both the insert binding (list to text) and every reader (text to list), so
  // a format change here affects stored and loaded data together.
  private final ListConverters __listConverters = new ListConverters();

  // Used only by delete(ParticipantEntity); it binds nothing but the participantId of the entity
  // passed in.
  private final EntityDeleteOrUpdateAdapter<ParticipantEntity> __deleteAdapterOfParticipantEntity;

  public ParticipantDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfParticipantEntity = new EntityInsertAdapter<ParticipantEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is removed and the new
        // row written in its place, so inserting again with the same key overwrites every column
        // instead of failing.
        return "INSERT OR REPLACE INTO `participant` (`participantId`,`firstName`,`lastName`,`avatarUrl`,`isDeleted`,`locations`,`positions`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ParticipantEntity entity) {
        // Placeholders are 1-based and follow the column order in the INSERT text, so reordering
        // either side without the other stores values in the wrong columns.
        if (entity.getParticipantId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getParticipantId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLastName());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAvatarUrl());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; readers turn any non-zero
        // value back into true.
        statement.bindLong(5, entity.isDeleted() ? 1L : 0L);
        // The whole list is stored as one text value produced by the converter; a null result from
        // the converter is written as SQL NULL.
        final String _tmp = __listConverters.fromStringList(entity.getLocations());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __listConverters.fromStringList(entity.getPositions());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
      }
    };
    this.__deleteAdapterOfParticipantEntity = new EntityDeleteOrUpdateAdapter<ParticipantEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Only participantId takes part in the match; the other fields of the entity passed in are
        // ignored, and a null id binds NULL, which equals nothing, so no row is deleted.
        return "DELETE FROM `participant` WHERE `participantId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ParticipantEntity entity) {
        if (entity.getParticipantId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getParticipantId());
        }
      }
    };
  }

  @Override
  public void insert(@NonNull final ParticipantEntity participant) {
    // Arguments are read-only false and in-transaction true, so the insert runs on a writable
    // connection inside a transaction and the calling thread blocks until it commits.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfParticipantEntity.insert(_connection, participant);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final List<ParticipantEntity> participants) {
    // The whole list is written inside one transaction, so an exception on one element rolls back
    // the rows already inserted by this call.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfParticipantEntity.insert(_connection, participants);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final ParticipantEntity participant) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the entity's id and runs the DELETE built above.
      __deleteAdapterOfParticipantEntity.handle(_connection, participant);
      return null;
    });
  }

  @Override
  public Object getParticipants(final Continuation<? super List<ParticipantEntity>> $completion) {
    final String _sql = "select * from participant";
    // Read-only with no transaction, which is enough for a single SELECT; the suspending call
    // resumes $completion with the list.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name rather than position, and getColumnIndexOrThrow throws if a
        // column is missing, so renaming a column in the schema fails here at run time.
        final int _columnIndexOfParticipantId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantId");
        final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
        final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
        final int _columnIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
        final List<ParticipantEntity> _result = new ArrayList<ParticipantEntity>();
        // step advances one row per call and returns false after the last, so an empty table gives
        // an empty list, never null.
        while (_stmt.step()) {
          final ParticipantEntity _item;
          final String _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = _stmt.getText(_columnIndexOfParticipantId);
          }
          final String _tmpFirstName;
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          // Any non-zero stored value reads as true, e.g. 1 gives true and 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp != 0;
          final List<String> _tmpLocations;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLocations)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocations);
          }
          // A NULL column is handed to the converter as null; what list comes back then is up to
          // ListConverters.
          _tmpLocations = __listConverters.toStringList(_tmp_1);
          final List<String> _tmpPositions;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPositions);
          }
          _tmpPositions = __listConverters.toStringList(_tmp_2);
          _item = new ParticipantEntity(_tmpParticipantId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpIsDeleted,_tmpLocations,_tmpPositions);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or conversion
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getParticipantById(final String wiwId,
      final Continuation<? super ParticipantEntity> $completion) {
    // Matching uses equality, so at most one row is expected when participantId is the key.
    final String _sql = "select * from participant where participantId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null wiwId binds NULL, and `participantId = NULL` is never true in SQL, so the call
        // then completes with null.
        if (wiwId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, wiwId);
        }
        final int _columnIndexOfParticipantId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantId");
        final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
        final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
        final int _columnIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
        final ParticipantEntity _result;
        // Only the first row is read; no row gives a null result rather than an exception.
        if (_stmt.step()) {
          final String _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = _stmt.getText(_columnIndexOfParticipantId);
          }
          final String _tmpFirstName;
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp != 0;
          final List<String> _tmpLocations;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLocations)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocations);
          }
          _tmpLocations = __listConverters.toStringList(_tmp_1);
          final List<String> _tmpPositions;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPositions);
          }
          _tmpPositions = __listConverters.toStringList(_tmp_2);
          _result = new ParticipantEntity(_tmpParticipantId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpIsDeleted,_tmpLocations,_tmpPositions);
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
  public Object getParticipantsById(final List<String> ids,
      final Continuation<? super List<ParticipantEntity>> $completion) {
    // The SQL is built on each call because the number of placeholders depends on the list size,
    // e.g. three ids give `IN (?,?,?)`.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from participant where participantId IN (");
    // A null list throws NullPointerException here before any database work; an empty list yields
    // `IN ()`, which SQLite accepts and which matches no rows.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholders are filled in list order; a duplicate id binds twice, but IN still returns
        // each matching row only once.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfParticipantId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantId");
        final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
        final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
        final int _columnIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
        final List<ParticipantEntity> _result = new ArrayList<ParticipantEntity>();
        // The query has no ORDER BY, so results come in the order SQLite yields them, not the
        // order of ids, and ids with no row are simply absent.
        while (_stmt.step()) {
          final ParticipantEntity _item_1;
          final String _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = _stmt.getText(_columnIndexOfParticipantId);
          }
          final String _tmpFirstName;
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp != 0;
          final List<String> _tmpLocations;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLocations)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocations);
          }
          _tmpLocations = __listConverters.toStringList(_tmp_1);
          final List<String> _tmpPositions;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPositions);
          }
          _tmpPositions = __listConverters.toStringList(_tmp_2);
          _item_1 = new ParticipantEntity(_tmpParticipantId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpIsDeleted,_tmpLocations,_tmpPositions);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getTwilioParticipants(
      final Continuation<? super List<ChatParticipant>> $completion) {
    final String _sql = "SELECT * FROM participant";
    // Read-only but inside a transaction, so the participant SELECT and the relation SELECT run by
    // the helper see the same snapshot of both tables.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfParticipantId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantId");
        final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
        final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
        final int _columnIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
        // Maps each participantId to the list of pivot rows that the helper fills in; keys are
        // gathered in the first pass over the result.
        final ArrayMap<String, ArrayList<ParticipantPivot>> _collectionTwilioParticipants = new ArrayMap<String, ArrayList<ParticipantPivot>>();
        while (_stmt.step()) {
          final String _key;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _key = null;
          } else {
            _key = _stmt.getText(_columnIndexOfParticipantId);
          }
          // Rows with a NULL participantId add no key, so no relation lookup is made for them.
          if (_key != null) {
            // The containsKey guard keeps one list per id even if the same id is seen twice.
            if (!_collectionTwilioParticipants.containsKey(_key)) {
              _collectionTwilioParticipants.put(_key, new ArrayList<ParticipantPivot>());
            }
          }
        }
        // reset rewinds the same statement so the second loop rereads the same rows from the start
        // without preparing the query again.
        _stmt.reset();
        // This must run between the two passes: the lists in the map are filled in place here and
        // are then attached to each ChatParticipant below.
        __fetchRelationshiptwilioParticipantsAscomValnotixWiwChatParticipantPivot(_connection, _collectionTwilioParticipants);
        final List<ChatParticipant> _result = new ArrayList<ChatParticipant>();
        while (_stmt.step()) {
          final ChatParticipant _item;
          final ParticipantEntity _tmpParticipant;
          final String _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = _stmt.getText(_columnIndexOfParticipantId);
          }
          final String _tmpFirstName;
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp != 0;
          final List<String> _tmpLocations;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLocations)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocations);
          }
          _tmpLocations = __listConverters.toStringList(_tmp_1);
          final List<String> _tmpPositions;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPositions);
          }
          _tmpPositions = __listConverters.toStringList(_tmp_2);
          // The entity is built from the current row exactly as in getParticipants; the pivot list
          // is attached separately.
          _tmpParticipant = new ParticipantEntity(_tmpParticipantId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpIsDeleted,_tmpLocations,_tmpPositions);
          final ArrayList<ParticipantPivot> _tmpRelationCollection;
          final String _key_1;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _key_1 = null;
          } else {
            _key_1 = _stmt.getText(_columnIndexOfParticipantId);
          }
          if (_key_1 != null) {
            // This is the same list object the helper filled, e.g. with pivot rows (s1,p1,5) and
            // (s2,p1,7), participant p1 gets both and a participant p2 with no pivot rows gets an
            // empty list.
            _tmpRelationCollection = _collectionTwilioParticipants.get(_key_1);
          } else {
            // A row with a NULL id was never put in the map, so it gets a fresh empty list instead
            // of a null relation.
            _tmpRelationCollection = new ArrayList<ParticipantPivot>();
          }
          _item = new ChatParticipant(_tmpParticipant,_tmpRelationCollection);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<ChatParticipant>> getTwilioParticipantsFlow() {
    final String _sql = "SELECT * FROM participant";
    // The block runs in a transaction and runs again whenever either named table changes; both are
    // listed because each result depends on rows from both.
    return FlowUtil.createFlow(__db, true, new String[] {"twilio_participants",
        "participant"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfParticipantId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantId");
        final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
        final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
        final int _columnIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
        final ArrayMap<String, ArrayList<ParticipantPivot>> _collectionTwilioParticipants = new ArrayMap<String, ArrayList<ParticipantPivot>>();
        // The first pass only collects ids into the map; the rows are read again after reset.
        while (_stmt.step()) {
          final String _key;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _key = null;
          } else {
            _key = _stmt.getText(_columnIndexOfParticipantId);
          }
          if (_key != null) {
            if (!_collectionTwilioParticipants.containsKey(_key)) {
              _collectionTwilioParticipants.put(_key, new ArrayList<ParticipantPivot>());
            }
          }
        }
        _stmt.reset();
        // Fills the pivot lists before the second pass, the same order getTwilioParticipants
        // needs.
        __fetchRelationshiptwilioParticipantsAscomValnotixWiwChatParticipantPivot(_connection, _collectionTwilioParticipants);
        final List<ChatParticipant> _result = new ArrayList<ChatParticipant>();
        while (_stmt.step()) {
          final ChatParticipant _item;
          final ParticipantEntity _tmpParticipant;
          final String _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = _stmt.getText(_columnIndexOfParticipantId);
          }
          final String _tmpFirstName;
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp != 0;
          final List<String> _tmpLocations;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLocations)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocations);
          }
          _tmpLocations = __listConverters.toStringList(_tmp_1);
          final List<String> _tmpPositions;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPositions);
          }
          _tmpPositions = __listConverters.toStringList(_tmp_2);
          _tmpParticipant = new ParticipantEntity(_tmpParticipantId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpIsDeleted,_tmpLocations,_tmpPositions);
          final ArrayList<ParticipantPivot> _tmpRelationCollection;
          final String _key_1;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _key_1 = null;
          } else {
            _key_1 = _stmt.getText(_columnIndexOfParticipantId);
          }
          if (_key_1 != null) {
            // Looks up the list filled by the helper for this id; a NULL id falls through to a new
            // empty list below.
            _tmpRelationCollection = _collectionTwilioParticipants.get(_key_1);
          } else {
            _tmpRelationCollection = new ArrayList<ParticipantPivot>();
          }
          _item = new ChatParticipant(_tmpParticipant,_tmpRelationCollection);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteParticipants() {
    // Removes every participant row at once; this statement does not touch the
    // `twilio_participants` table.
    final String _sql = "delete from participant";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE; it returns no rows, so the result is ignored and the
        // lambda returns null.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void delete(final String wiwId) {
    // Deletes by id string instead of by entity; the same write transaction and blocking rules as
    // the adapter-based delete apply.
    final String _sql = "delete from participant where participantId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null wiwId binds NULL, which matches no row, so nothing is deleted.
        if (wiwId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, wiwId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports no converter classes to be supplied from outside; the one converter this class uses is
  // created by its own field initialiser.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map, keyed by `wiwId`, with the matching `twilio_participants` rows; it
  // changes the lists in place and returns nothing, so callers must have put every key in the map
  // with an empty list first.
  private void __fetchRelationshiptwilioParticipantsAscomValnotixWiwChatParticipantPivot(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<ParticipantPivot>> _map) {
    final Set<String> _keySet = _map.keySet();
    // No keys means no query at all, and the lists stay as the caller left them.
    if (_keySet.isEmpty()) {
      return;
    }
    // Over 999 keys, RelationUtil splits the map into smaller maps and calls this method again on
    // each one, keeping every IN list within 999 bound parameters, the classic SQLite limit on
    // host parameters.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshiptwilioParticipantsAscomValnotixWiwChatParticipantPivot(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The column list is explicit, so the positions of sid, wiwId and lastReadIndex are fixed at
    // 0, 1 and 2 below instead of being looked up by name.
    _stringBuilder.append("SELECT `sid`,`wiwId`,`lastReadIndex` FROM `twilio_participants` WHERE `wiwId` IN (");
    final int _inputSize = _keySet.size();
    // One placeholder per key, e.g. two keys give `IN (?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in keySet iteration order; the order does not matter because each result row
    // is matched back by its own wiwId value.
    for (String _item : _keySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "wiwId");
      // getColumnIndex returns -1 when the column is absent; the method then returns with every
      // list left empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _columnIndexOfSid = 0;
      final int _columnIndexOfWiwId = 1;
      final int _columnIndexOfLastReadIndex = 2;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Rows whose wiwId is NULL or not a key in the map are skipped, so they never reach any
        // participant.
        if (_tmpKey != null) {
          final ArrayList<ParticipantPivot> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ParticipantPivot _item_1;
            final String _tmpSid;
            if (_stmt.isNull(_columnIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _stmt.getText(_columnIndexOfSid);
            }
            final String _tmpWiwId;
            if (_stmt.isNull(_columnIndexOfWiwId)) {
              _tmpWiwId = null;
            } else {
              _tmpWiwId = _stmt.getText(_columnIndexOfWiwId);
            }
            final long _tmpLastReadIndex;
            // lastReadIndex is read as a long without a null check, unlike the two text columns.
            _tmpLastReadIndex = _stmt.getLong(_columnIndexOfLastReadIndex);
            _item_1 = new ParticipantPivot(_tmpSid,_tmpWiwId,_tmpLastReadIndex);
            // Pivots are appended in the order SQLite returns the rows, so a participant with
            // several rows collects them all in one list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The statement is closed here even when the early return above is taken.
      _stmt.close();
    }
  }
}
