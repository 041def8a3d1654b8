/*
 * Implements PeopleDao over the `People` table. Writes run through DBUtil on a writable connection
 * inside a transaction, and reads run read-only outside one. Inserts and entity deletes reuse two
 * statement adapters built once in the constructor. deleteAll, delete by id and the queries
 * prepare their SQL on each call and close the statement in a finally block. Every row read is
 * rebuilt by one shared mapper that finds columns by name, and the token and MFA status columns go
 * through the two converter fields, with SQL NULL mapping to null both ways.
 */
package com.valnotix.wiw.data.people;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.login.logintoken.data.LoginTokenEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the table `People`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PeopleDao_Impl implements PeopleDao {
  // Database whose connections every method borrows; PeopleDatabase_Impl.peopleDao() passes itself
  // in here.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PersonEntity> __insertAdapterOfPersonEntity;

  private final EntityDeleteOrUpdateAdapter<PersonEntity> __deleteAdapterOfPersonEntity;

  // Both converters are created here rather than supplied by the database, which is why
  // getRequiredConverters reports none.
  private final LoginTokenTypeConverter __loginTokenTypeConverter = new LoginTokenTypeConverter();

  private final MfaStatusTypeConverter __mfaStatusTypeConverter = new MfaStatusTypeConverter();

  public PeopleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPersonEntity = new EntityInsertAdapter<PersonEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 7 must line up with the bind indexes below. OR REPLACE means that
        // inserting a person whose person_id already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `People` (`person_id`,`person_email`,`person_first_name`,`person_last_name`,`person_phone`,`person_token`,`person_mfaStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PersonEntity entity) {
        // These five columns are NOT NULL in the schema and are bound with no null check.
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getEmail());
        statement.bindText(3, entity.getFirstName());
        statement.bindText(4, entity.getLastName());
        statement.bindText(5, entity.getPhone());
        // A null token converts to null and is stored as SQL NULL in the nullable person_token
        // column.
        final String _tmp = __loginTokenTypeConverter.fromLoginToken(entity.getToken());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        // The Gson converter turns a null status into null, and any other status into JSON text of
        // the MfaStatusEntity.
        final String _tmp_1 = __mfaStatusTypeConverter.fromMfaStatus(entity.getMfaStatus());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
      }
    };
    this.__deleteAdapterOfPersonEntity = new EntityDeleteOrUpdateAdapter<PersonEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the primary key is bound, so the entity's other fields have no effect on which row
        // is removed.
        return "DELETE FROM `People` WHERE `person_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PersonEntity entity) {
        statement.bindText(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final PersonEntity entity) {
    // false, true means a writable connection with the work run inside a transaction; the call
    // blocks the calling thread until it finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPersonEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // Removes every row, but the table itself remains.
    final String _sql = "DELETE FROM People";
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
  public Object delete(final PersonEntity person, final Continuation<? super Unit> $completion) {
    // Suspending variant: Room runs the block and resumes $completion with Unit, so Kotlin callers
    // see a suspend function.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfPersonEntity.handle(_connection, person);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final long id, final Continuation<? super Unit> $completion) {
    // Deletes by key without needing an entity; no matching row is not an error.
    final String _sql = "DELETE FROM People WHERE person_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getPersonById(final long id, final Continuation<? super PersonEntity> $completion) {
    final String _sql = "SELECT * FROM People WHERE person_id = ?";
    // true, false means read-only with no transaction, since a single SELECT needs none.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final PersonEntity _result;
        // step() is false when no row matches, so the caller is resumed with null instead of an
        // exception; the primary key allows at most one row.
        if (_stmt.step()) {
          _result = __entityStatementConverter_PersonEntity(_stmt);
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
  public Object getAllPeople(final Continuation<? super List<PersonEntity>> $completion) {
    final String _sql = "SELECT * FROM People";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // With no ORDER BY, rows come back in SQLite's own order; an empty table yields an empty
        // list, not null.
        final List<PersonEntity> _result = new ArrayList<PersonEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_PersonEntity(_stmt));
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

  // Indexes are looked up by column name on every call, and getColumnIndexOrThrow throws if a
  // column is absent rather than reading the wrong one.
  private PersonEntity __entityStatementConverter_PersonEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "person_id");
    final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "person_email");
    final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "person_first_name");
    final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "person_last_name");
    final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "person_phone");
    final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "person_token");
    final int _columnIndexOfMfaStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "person_mfaStatus");
    final String _tmpId;
    _tmpId = statement.getText(_columnIndexOfId);
    final String _tmpEmail;
    _tmpEmail = statement.getText(_columnIndexOfEmail);
    final String _tmpFirstName;
    _tmpFirstName = statement.getText(_columnIndexOfFirstName);
    final String _tmpLastName;
    _tmpLastName = statement.getText(_columnIndexOfLastName);
    final String _tmpPhone;
    _tmpPhone = statement.getText(_columnIndexOfPhone);
    final LoginTokenEntity _tmpToken;
    final String _tmp;
    // isNull is checked first so that SQL NULL reaches the converter as null.
    if (statement.isNull(_columnIndexOfToken)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfToken);
    }
    _tmpToken = __loginTokenTypeConverter.toLoginToken(_tmp);
    final MfaStatusEntity _tmpMfaStatus;
    final String _tmp_1;
    if (statement.isNull(_columnIndexOfMfaStatus)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = statement.getText(_columnIndexOfMfaStatus);
    }
    _tmpMfaStatus = __mfaStatusTypeConverter.toMfaStatus(_tmp_1);
    // Argument order follows the PersonEntity constructor: id, email, first name, last name,
    // phone, token, MFA status.
    return new PersonEntity(_tmpId,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpPhone,_tmpToken,_tmpMfaStatus);
  }
}
