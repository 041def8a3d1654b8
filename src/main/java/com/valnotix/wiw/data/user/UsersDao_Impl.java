/*
 * Maps UserEntity objects to and from rows of the SQLite `users` table through Room, with upserts,
 * deletes and four kinds of lookup. Writes go through an insert adapter and a delete adapter, both
 * built once in the constructor. Each adapter pairs a SQL string with a bind step that fills its ?
 * slots. Reads prepare a select, bind any ids, resolve column positions by name, then step through
 * rows and rebuild each entity. UserConverters and DateTimeConverters turn the role, timestamp, id
 * lists, alert settings and acknowledgement into integer or text columns and back, and the same
 * instances serve both directions. Writes block inside a transaction, while reads come as blocking
 * calls, RxJava Single and Maybe, or Kotlin suspending calls.
 */
package com.valnotix.wiw.data.user;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;
import com.cynovio.core.model.TosAcknowledgement;
import com.cynovio.core.model.User;
import com.cynovio.core.model.settings.UserAlertSettings;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Implements UsersDao over one RoomDatabase. Every method hands its work to a Room helper as a
 * lambda that receives a connection, and each read closes its own statement in a finally block, so
 * no statement is kept between calls.
 */
public final class UsersDao_Impl implements UsersDao {
   /**
    * The database every method runs against. The boolean flags passed alongside it at each call
    * decide whether the connection is read-only and whether a transaction wraps the work.
    */
   private final RoomDatabase __db;
   /**
    * Handles the role, the two id lists, alert settings and the acknowledgement. Its from-methods
    * run when binding and its to-methods when reading, so each pair must be inverses or a saved
    * user will not read back as it was written.
    */
   private final UserConverters __userConverters;
   /**
    * Converts lastLogin between DateTime and the text stored in its column, in both the bind step
    * and every reader.
    */
   private final DateTimeConverters __dateTimeConverters;
   /**
    * The upsert adapter, created once and reused by both insert overloads. Its column list and
    * bind order fix the 29-column layout that every reader below must match.
    */
   private final EntityInsertAdapter<UserEntity> __insertAdapterOfUserEntity;
   /**
    * The delete adapter used by delete(UserEntity). It matches rows on id alone.
    */
   private final EntityDeleteOrUpdateAdapter<UserEntity> __deleteAdapterOfUserEntity;

   /**
    * Reports no converter classes for the database builder to supply, because both converters are
    * constructed directly inside this class.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Takes the database used by all reads and writes. Both converters and both adapters are
    * created once here and reused for every later call, so each converter holds for the lifetime
    * of this DAO.
    */
   public UsersDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__userConverters = new UserConverters();
      this.__dateTimeConverters = new DateTimeConverters();
      // The column list, the VALUES placeholders and the bind indexes 1 to 29 must stay in the
      // same order. Adding a column means extending all three, plus the name lookups and the
      // constructor call in each reader.
      this.__insertAdapterOfUserEntity = new EntityInsertAdapter<UserEntity>() {
         @Override
         protected String createQuery() {
            // OR REPLACE makes this an upsert. When the new row conflicts with an existing row on
            // a unique or primary key, SQLite removes that row and writes this one in its place,
            // so inserting the same user twice updates it instead of raising a constraint error.
            return "INSERT OR REPLACE INTO `users` (`id`,`loginId`,`accountId`,`role`,`email`,`firstName`,`lastName`,`phoneNumber`,`employeeCode`,`activated`,`notes`,`hoursPreferred`,`hoursMax`,`hourlyRate`,`lastLogin`,`positions`,`locations`,`isDeleted`,`isHidden`,`timezoneName`,`timezoneId`,`avatarUrl`,`avatarCacheUrl`,`avatarSize`,`type`,`employmentType`,`alertSettings`,`tosAcknowledgement`,`isPayroll`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SQLiteStatement statement, UserEntity entity) {
            // Slot 1 is the id. It is a primitive long, so it is bound directly and has no null
            // branch, unlike the text fields that follow.
            statement.bindLong(1, entity.getId());
            // Every nullable text field uses this same pattern: a null getter binds SQL NULL, and
            // anything else binds the string unchanged, so an empty string stays distinct from
            // NULL.
            if (entity.getLoginId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getLoginId());
            }

            statement.bindLong(3, entity.getAccountId());
            // The role is stored as the int that fromRoleType returns, widened to long. The
            // readers narrow it back with (int) and pass it to toRoleType.
            statement.bindLong(4, (long)UsersDao_Impl.this.__userConverters.fromRoleType(entity.getRole()));
            if (entity.getEmail() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getEmail());
            }

            if (entity.getFirstName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getFirstName());
            }

            if (entity.getLastName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.getLastName());
            }

            if (entity.getPhoneNumber() == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, entity.getPhoneNumber());
            }

            if (entity.getEmployeeCode() == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, entity.getEmployeeCode());
            }

            // Booleans are stored as 0/1
            statement.bindLong(10, entity.getActivated() ? 1L : 0L);
            // The notes text follows the same null-or-text pattern as the other optional strings.
            if (entity.getNotes() == null) {
               statement.bindNull(11);
            } else {
               statement.bindText(11, entity.getNotes());
            }

            // The three float fields widen to double without loss, and SQLite REAL holds a double.
            // A value such as 0.1f is stored as its exact double widening and turns back into 0.1f
            // after the readers' (float) cast.
            statement.bindDouble(12, (double)entity.getHoursPreferred());
            statement.bindDouble(13, (double)entity.getHoursMax());
            statement.bindDouble(14, (double)entity.getHourlyRate());
            // The variable converted is reused for each text column that a converter produces.
            // Whenever a converter returns null, that slot is bound as NULL instead of text.
            String converted = UsersDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getLastLogin());
            if (converted == null) {
               statement.bindNull(15);
            } else {
               statement.bindText(15, converted);
            }

            // positions and locations both go through fromLongList. Each whole list becomes one
            // text value in its own column rather than rows in another table.
            converted = UsersDao_Impl.this.__userConverters.fromLongList(entity.getPositions());
            if (converted == null) {
               statement.bindNull(16);
            } else {
               statement.bindText(16, converted);
            }

            // The locations list is converted in the same way as positions and goes into slot 17.
            converted = UsersDao_Impl.this.__userConverters.fromLongList(entity.getLocations());
            if (converted == null) {
               statement.bindNull(17);
            } else {
               statement.bindText(17, converted);
            }

            // isDeleted and isHidden are stored as 1 or 0, like activated.
            statement.bindLong(18, entity.isDeleted() ? 1L : 0L);
            statement.bindLong(19, entity.isHidden() ? 1L : 0L);
            // timezoneName is optional text, while timezoneId in the next slot is a primitive and
            // is always bound.
            if (entity.getTimezoneName() == null) {
               statement.bindNull(20);
            } else {
               statement.bindText(20, entity.getTimezoneName());
            }

            // timezoneId is a primitive long, so this column never receives NULL from this
            // adapter.
            statement.bindLong(21, entity.getTimezoneId());
            // The three avatar fields are independent nullable strings, and each may be NULL on
            // its own.
            if (entity.getAvatarUrl() == null) {
               statement.bindNull(22);
            } else {
               statement.bindText(22, entity.getAvatarUrl());
            }

            if (entity.getAvatarCacheUrl() == null) {
               statement.bindNull(23);
            } else {
               statement.bindText(23, entity.getAvatarCacheUrl());
            }

            if (entity.getAvatarSize() == null) {
               statement.bindNull(24);
            } else {
               statement.bindText(24, entity.getAvatarSize());
            }

            // type is an int bound through the long overload. The readers narrow it back with
            // (int), which gives the original value for anything written here.
            statement.bindLong(25, (long)entity.getType());
            if (entity.getEmploymentType() == null) {
               statement.bindNull(26);
            } else {
               statement.bindText(26, entity.getEmploymentType());
            }

            // The alert settings and the acknowledgement are each stored as a single text value
            // that the converter produces. A null converter result leaves the column NULL.
            converted = UsersDao_Impl.this.__userConverters.fromUserAlertSettings(entity.getAlertSettings());
            if (converted == null) {
               statement.bindNull(27);
            } else {
               statement.bindText(27, converted);
            }

            converted = UsersDao_Impl.this.__userConverters.fromTosAcknowledgement(entity.getTosAcknowledgement());
            if (converted == null) {
               statement.bindNull(28);
            } else {
               statement.bindText(28, converted);
            }

            // isPayroll fills slot 29, the last placeholder. It is stored as 1 or 0 and read back
            // as nonzero equals true.
            statement.bindLong(29, entity.isPayroll() ? 1L : 0L);
         }
      };
      // The delete adapter binds only the key. handle runs its statement for the entity it is
      // given.
      this.__deleteAdapterOfUserEntity = new EntityDeleteOrUpdateAdapter<UserEntity>() {
         @Override
         protected String createQuery() {
            // Rows are matched on id alone, so the other fields of the entity passed in play no
            // part in which row is removed.
            return "DELETE FROM `users` WHERE `id` = ?";
         }

         @Override
         protected void bind(SQLiteStatement statement, UserEntity entity) {
            // The entity's id fills the single placeholder.
            statement.bindLong(1, entity.getId());
         }
      };
   }

   /**
    * Upserts one user. Room opens a writable connection, wraps the work in a transaction and
    * blocks the calling thread until it commits. The lambda returns null only because the helper
    * requires a result value.
    */
   @Override
   public void insert(final UserEntity user) {
      DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         this.__insertAdapterOfUserEntity.insert(connection, user);
         return null;
      });
   }

   /**
    * Upserts a whole list inside one transaction. If any row throws, the exception propagates, the
    * transaction rolls back and rows written earlier in the same call are undone, so the batch is
    * written entirely or not at all.
    */
   @Override
   public void insert(final List<UserEntity> users) {
      DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         this.__insertAdapterOfUserEntity.insert(connection, users);
         return null;
      });
   }

   /**
    * Deletes the row whose id equals user.getId(). If no row has that id, the statement affects
    * zero rows and this method returns normally.
    */
   @Override
   public void delete(final UserEntity user) {
      DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         this.__deleteAdapterOfUserEntity.handle(connection, user);
         return null;
      });
   }

   /**
    * Suspending read of the whole table. The block runs on a read-only connection without a
    * transaction. Following the Kotlin convention for suspend functions called from Java, the
    * Object returned is either the list itself or the suspension marker, and the continuation
    * later receives the list.
    */
   @Override
   public Object getAllUsers(Continuation<? super List<UserEntity>> $completion) {
      return DBUtil.performSuspending(
              this.__db, true, false, (connection) -> {
                 // select * makes no promise about column order in this code, which is why each
                 // position below is looked up by name rather than hard-coded.
                 SQLiteStatement _stmt = connection.prepare("select * from users");
                 try {
                    // Each lookup throws if the named column is absent. A table missing any of the
                    // 29 columns therefore fails here, before any row is read.
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _cursorIndexOfLoginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginId");
                    int _cursorIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                    int _cursorIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
                    int _cursorIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
                    int _cursorIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
                    int _cursorIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
                    int _cursorIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
                    int _cursorIndexOfEmployeeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employeeCode");
                    int _cursorIndexOfActivated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activated");
                    int _cursorIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                    int _cursorIndexOfHoursPreferred = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursPreferred");
                    int _cursorIndexOfHoursMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursMax");
                    int _cursorIndexOfHourlyRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourlyRate");
                    int _cursorIndexOfLastLogin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastLogin");
                    int _cursorIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
                    int _cursorIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
                    int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
                    int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
                    int _cursorIndexOfTimezoneName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneName");
                    int _cursorIndexOfTimezoneId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneId");
                    int _cursorIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
                    int _cursorIndexOfAvatarCacheUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarCacheUrl");
                    int _cursorIndexOfAvatarSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarSize");
                    int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int _cursorIndexOfEmploymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employmentType");
                    int _cursorIndexOfAlertSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alertSettings");
                    int _cursorIndexOfTosAcknowledgement = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tosAcknowledgement");
                    int _cursorIndexOfIsPayroll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPayroll");
                    // Starts empty, so a table with no rows yields an empty list rather than null.
                    List<UserEntity> result = new ArrayList<>();
                    // step() moves to the next row and returns false once the results run out,
                    // which ends the loop. Each pass builds one entity.
                    while (_stmt.step()) {
                       long userId = _stmt.getLong(_cursorIndexOfId);
                       // isNull is checked first so that a NULL column becomes Java null rather
                       // than a text read. Every optional string below follows this pattern.
                       String loginId = _stmt.isNull(_cursorIndexOfLoginId) ? null : _stmt.getText(_cursorIndexOfLoginId);
                       long accountId = _stmt.getLong(_cursorIndexOfAccountId);
                       // The stored integer is narrowed to int and passed to toRoleType, reversing
                       // fromRoleType from the bind step.
                       User.Role role = this.__userConverters.toRoleType((int)_stmt.getLong(_cursorIndexOfRole));
                       String email = _stmt.isNull(_cursorIndexOfEmail) ? null : _stmt.getText(_cursorIndexOfEmail);
                       String firstName = _stmt.isNull(_cursorIndexOfFirstName) ? null : _stmt.getText(_cursorIndexOfFirstName);
                       String lastName = _stmt.isNull(_cursorIndexOfLastName) ? null : _stmt.getText(_cursorIndexOfLastName);
                       String phoneNumber = _stmt.isNull(_cursorIndexOfPhoneNumber) ? null : _stmt.getText(_cursorIndexOfPhoneNumber);
                       String employeeCode = _stmt.isNull(_cursorIndexOfEmployeeCode) ? null : _stmt.getText(_cursorIndexOfEmployeeCode);
                       // Any nonzero stored value reads as true. The adapter writes only 1 or 0,
                       // so activated comes back as it was saved.
                       boolean activated = (int)_stmt.getLong(_cursorIndexOfActivated) != 0;
                       String notes = _stmt.isNull(_cursorIndexOfNotes) ? null : _stmt.getText(_cursorIndexOfNotes);
                       // Stored doubles are narrowed back to float. A value written by the insert
                       // adapter, such as 37.5f, returns unchanged because it started as a float.
                       float hoursPreferred = (float)_stmt.getDouble(_cursorIndexOfHoursPreferred);
                       float hoursMax = (float)_stmt.getDouble(_cursorIndexOfHoursMax);
                       float hourlyRate = (float)_stmt.getDouble(_cursorIndexOfHourlyRate);
                       // A NULL column reaches toDateTime as null, so what lastLogin becomes in
                       // that case depends on that converter.
                       DateTime lastLogin = this.__dateTimeConverters.toDateTime(_stmt.isNull(_cursorIndexOfLastLogin) ? null : _stmt.getText(_cursorIndexOfLastLogin));
                       // Both id lists are rebuilt from text through toLongList, mirroring
                       // fromLongList in the bind step. A NULL column is passed on as null.
                       List<Long> positions = this.__userConverters.toLongList(_stmt.isNull(_cursorIndexOfPositions) ? null : _stmt.getText(_cursorIndexOfPositions));
                       List<Long> locations = this.__userConverters.toLongList(_stmt.isNull(_cursorIndexOfLocations) ? null : _stmt.getText(_cursorIndexOfLocations));
                       boolean isDeleted = (int)_stmt.getLong(_cursorIndexOfIsDeleted) != 0;
                       boolean isHidden = (int)_stmt.getLong(_cursorIndexOfIsHidden) != 0;
                       String timezoneName = _stmt.isNull(_cursorIndexOfTimezoneName) ? null : _stmt.getText(_cursorIndexOfTimezoneName);
                       // timezoneId is read without a null check because the adapter always binds
                       // a value for it.
                       long timezoneId = _stmt.getLong(_cursorIndexOfTimezoneId);
                       String avatarUrl = _stmt.isNull(_cursorIndexOfAvatarUrl) ? null : _stmt.getText(_cursorIndexOfAvatarUrl);
                       String avatarCacheUrl = _stmt.isNull(_cursorIndexOfAvatarCacheUrl) ? null : _stmt.getText(_cursorIndexOfAvatarCacheUrl);
                       String avatarSize = _stmt.isNull(_cursorIndexOfAvatarSize) ? null : _stmt.getText(_cursorIndexOfAvatarSize);
                       int type = (int)_stmt.getLong(_cursorIndexOfType);
                       String employmentType = _stmt.isNull(_cursorIndexOfEmploymentType) ? null : _stmt.getText(_cursorIndexOfEmploymentType);
                       // The alert settings and the acknowledgement are rebuilt from their text
                       // columns. As with the other converter reads, a NULL column is passed to
                       // the converter as null.
                       UserAlertSettings alertSettings = this.__userConverters.toUserAlertSettings(_stmt.isNull(_cursorIndexOfAlertSettings) ? null : _stmt.getText(_cursorIndexOfAlertSettings));
                       TosAcknowledgement tosAcknowledgement = this.__userConverters.toTosAcknowledgement(_stmt.isNull(_cursorIndexOfTosAcknowledgement) ? null : _stmt.getText(_cursorIndexOfTosAcknowledgement));
                       boolean isPayroll = (int)_stmt.getLong(_cursorIndexOfIsPayroll) != 0;
                       // The constructor arguments run in the same order as the insert columns, 29
                       // values from id to isPayroll. Swapping two fields of the same type here
                       // would still compile, but would silently mix up data.
                       result.add(new UserEntity(userId, loginId, accountId, role, email, firstName, lastName, phoneNumber, employeeCode, activated, notes, hoursPreferred, hoursMax, hourlyRate, lastLogin, positions, locations, isDeleted, isHidden, timezoneName, timezoneId, avatarUrl, avatarCacheUrl, avatarSize, type, employmentType, alertSettings, tosAcknowledgement, isPayroll));
                    }
                    // Every row has been mapped. The list holds one entity per row in the order
                    // SQLite returned them.
                    return result;
                 } finally {
                    // Closing in finally releases the statement even when a column lookup or a
                    // converter throws partway through.
                    _stmt.close();
                 }
              }, $completion
      );
   }

   /**
    * Returns a Single that runs an IN query sized to the id list on a read-only connection. The
    * emitted list is never null, so ids that match nothing produce an empty list rather than an
    * error.
    */
   @Override
   public Single<List<UserEntity>> getUsersByIdSingle(final List<Long> ids) {
      // The SQL depends on ids.size(), so it is built on every call and captured by the lambda.
      // For three ids it reads select * from users where id in (?,?,?). The list must keep that
      // size until the query runs so that the bound values match the placeholders.
      StringBuilder builder = new StringBuilder();
      builder.append("select * from users where id in (");
      // One placeholder per requested id
      StringUtil.appendPlaceholders(builder, ids.size());
      builder.append(")");
      final String _sql = builder.toString();
      // The query runs when the Single is subscribed, not when this method returns. It is
      // read-only and runs outside a transaction.
      return RxRoom.createSingle(
              this.__db, true, false, (connection) -> {
                 SQLiteStatement _stmt = connection.prepare(_sql);
                 try {
                    // Ids are bound in list order from index 1, one per placeholder. For [5, null,
                    // 9], slot 2 gets NULL, which under SQL comparison matches no row, so only ids
                    // 5 and 9 can come back.
                    Iterator<Long> iterator = ids.iterator();
                    int argIndex = 1;

                    while (iterator.hasNext()) {
                       Long _item = iterator.next();
                       if (_item == null) {
                          _stmt.bindNull(argIndex);
                       } else {
                          _stmt.bindLong(argIndex, _item);
                       }

                       // argIndex advances after every item, null or not, so each id keeps its own
                       // placeholder and the count always matches the placeholders generated from
                       // ids.size().
                       ++argIndex;
                    }

                    // Positions are resolved once per query, after binding, and reused for every
                    // row the loop reads.
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _cursorIndexOfLoginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginId");
                    int _cursorIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                    int _cursorIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
                    int _cursorIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
                    int _cursorIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
                    int _cursorIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
                    int _cursorIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
                    int _cursorIndexOfEmployeeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employeeCode");
                    int _cursorIndexOfActivated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activated");
                    int _cursorIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                    int _cursorIndexOfHoursPreferred = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursPreferred");
                    int _cursorIndexOfHoursMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursMax");
                    int _cursorIndexOfHourlyRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourlyRate");
                    int _cursorIndexOfLastLogin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastLogin");
                    int _cursorIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
                    int _cursorIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
                    int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
                    int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
                    int _cursorIndexOfTimezoneName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneName");
                    int _cursorIndexOfTimezoneId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneId");
                    int _cursorIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
                    int _cursorIndexOfAvatarCacheUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarCacheUrl");
                    int _cursorIndexOfAvatarSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarSize");
                    int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int _cursorIndexOfEmploymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employmentType");
                    int _cursorIndexOfAlertSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alertSettings");
                    int _cursorIndexOfTosAcknowledgement = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tosAcknowledgement");
                    int _cursorIndexOfIsPayroll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPayroll");
                    // Rows come in SQLite's order, not the order of ids. Because IN only tests
                    // membership, an id listed twice still yields that user once.
                    List<UserEntity> result = new ArrayList<>();
                    while (_stmt.step()) {
                       // The mapping from here down matches getAllUsers field for field, so a
                       // schema change must be repeated in each reader.
                       long userId = _stmt.getLong(_cursorIndexOfId);
                       String loginId = _stmt.isNull(_cursorIndexOfLoginId) ? null : _stmt.getText(_cursorIndexOfLoginId);
                       long accountId = _stmt.getLong(_cursorIndexOfAccountId);
                       User.Role role = this.__userConverters.toRoleType((int)_stmt.getLong(_cursorIndexOfRole));
                       String email = _stmt.isNull(_cursorIndexOfEmail) ? null : _stmt.getText(_cursorIndexOfEmail);
                       String firstName = _stmt.isNull(_cursorIndexOfFirstName) ? null : _stmt.getText(_cursorIndexOfFirstName);
                       String lastName = _stmt.isNull(_cursorIndexOfLastName) ? null : _stmt.getText(_cursorIndexOfLastName);
                       String phoneNumber = _stmt.isNull(_cursorIndexOfPhoneNumber) ? null : _stmt.getText(_cursorIndexOfPhoneNumber);
                       String employeeCode = _stmt.isNull(_cursorIndexOfEmployeeCode) ? null : _stmt.getText(_cursorIndexOfEmployeeCode);
                       boolean activated = (int)_stmt.getLong(_cursorIndexOfActivated) != 0;
                       String notes = _stmt.isNull(_cursorIndexOfNotes) ? null : _stmt.getText(_cursorIndexOfNotes);
                       float hoursPreferred = (float)_stmt.getDouble(_cursorIndexOfHoursPreferred);
                       float hoursMax = (float)_stmt.getDouble(_cursorIndexOfHoursMax);
                       float hourlyRate = (float)_stmt.getDouble(_cursorIndexOfHourlyRate);
                       DateTime lastLogin = this.__dateTimeConverters.toDateTime(_stmt.isNull(_cursorIndexOfLastLogin) ? null : _stmt.getText(_cursorIndexOfLastLogin));
                       List<Long> positions = this.__userConverters.toLongList(_stmt.isNull(_cursorIndexOfPositions) ? null : _stmt.getText(_cursorIndexOfPositions));
                       List<Long> locations = this.__userConverters.toLongList(_stmt.isNull(_cursorIndexOfLocations) ? null : _stmt.getText(_cursorIndexOfLocations));
                       boolean isDeleted = (int)_stmt.getLong(_cursorIndexOfIsDeleted) != 0;
                       boolean isHidden = (int)_stmt.getLong(_cursorIndexOfIsHidden) != 0;
                       String timezoneName = _stmt.isNull(_cursorIndexOfTimezoneName) ? null : _stmt.getText(_cursorIndexOfTimezoneName);
                       long timezoneId = _stmt.getLong(_cursorIndexOfTimezoneId);
                       String avatarUrl = _stmt.isNull(_cursorIndexOfAvatarUrl) ? null : _stmt.getText(_cursorIndexOfAvatarUrl);
                       String avatarCacheUrl = _stmt.isNull(_cursorIndexOfAvatarCacheUrl) ? null : _stmt.getText(_cursorIndexOfAvatarCacheUrl);
                       String avatarSize = _stmt.isNull(_cursorIndexOfAvatarSize) ? null : _stmt.getText(_cursorIndexOfAvatarSize);
                       int type = (int)_stmt.getLong(_cursorIndexOfType);
                       String employmentType = _stmt.isNull(_cursorIndexOfEmploymentType) ? null : _stmt.getText(_cursorIndexOfEmploymentType);
                       UserAlertSettings alertSettings = this.__userConverters.toUserAlertSettings(_stmt.isNull(_cursorIndexOfAlertSettings) ? null : _stmt.getText(_cursorIndexOfAlertSettings));
                       TosAcknowledgement tosAcknowledgement = this.__userConverters.toTosAcknowledgement(_stmt.isNull(_cursorIndexOfTosAcknowledgement) ? null : _stmt.getText(_cursorIndexOfTosAcknowledgement));
                       boolean isPayroll = (int)_stmt.getLong(_cursorIndexOfIsPayroll) != 0;
                       // Each matching row becomes a new entity, built from the same 29 values in
                       // the same order as the insert.
                       result.add(new UserEntity(userId, loginId, accountId, role, email, firstName, lastName, phoneNumber, employeeCode, activated, notes, hoursPreferred, hoursMax, hourlyRate, lastLogin, positions, locations, isDeleted, isHidden, timezoneName, timezoneId, avatarUrl, avatarCacheUrl, avatarSize, type, employmentType, alertSettings, tosAcknowledgement, isPayroll));
                    }
                    // The list may be shorter than ids when some ids have no row. Nothing here
                    // reports which ones were missing.
                    return result;
                 } finally {
                    // Closed in finally, so an error while reading still releases the statement
                    // before the Single signals that error.
                    _stmt.close();
                 }
              }
      );
   }

   /**
    * Blocking counterpart of getUsersByIdSingle. It uses the same SQL, binding and row mapping,
    * but runs on the calling thread and returns the list directly.
    */
   @Override
   public List<UserEntity> getUsersById(final List<Long> ids) {
      StringBuilder builder = new StringBuilder();
      builder.append("select * from users where id in (");
      // One placeholder per requested id
      StringUtil.appendPlaceholders(builder, ids.size());
      builder.append(")");
      final String _sql = builder.toString();
      // Read-only and outside a transaction. The result is the list built below, which is empty
      // when no id matches.
      return (List<UserEntity>)DBUtil.performBlocking(
              this.__db, true, false, (connection) -> {
                 SQLiteStatement _stmt = connection.prepare(_sql);
                 try {
                    // Binding works as in the Single variant: one slot per id in list order, with
                    // a null id bound as SQL NULL.
                    Iterator<Long> iterator = ids.iterator();
                    int argIndex = 1;

                    while (iterator.hasNext()) {
                       Long _item = iterator.next();
                       if (_item == null) {
                          _stmt.bindNull(argIndex);
                       } else {
                          _stmt.bindLong(argIndex, _item);
                       }

                       ++argIndex;
                    }

                    // Each name lookup throws if the column is absent. That happens before any row
                    // is read, so no partial list is returned.
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _cursorIndexOfLoginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginId");
                    int _cursorIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                    int _cursorIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
                    int _cursorIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
                    int _cursorIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
                    int _cursorIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
                    int _cursorIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
                    int _cursorIndexOfEmployeeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employeeCode");
                    int _cursorIndexOfActivated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activated");
                    int _cursorIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                    int _cursorIndexOfHoursPreferred = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursPreferred");
                    int _cursorIndexOfHoursMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursMax");
                    int _cursorIndexOfHourlyRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourlyRate");
                    int _cursorIndexOfLastLogin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastLogin");
                    int _cursorIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
                    int _cursorIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
                    int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
                    int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
                    int _cursorIndexOfTimezoneName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneName");
                    int _cursorIndexOfTimezoneId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneId");
                    int _cursorIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
                    int _cursorIndexOfAvatarCacheUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarCacheUrl");
                    int _cursorIndexOfAvatarSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarSize");
                    int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int _cursorIndexOfEmploymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employmentType");
                    int _cursorIndexOfAlertSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alertSettings");
                    int _cursorIndexOfTosAcknowledgement = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tosAcknowledgement");
                    int _cursorIndexOfIsPayroll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPayroll");
                    List<UserEntity> result = new ArrayList<>();
                    // Every matching row is mapped. Rows arrive in SQLite's order rather than the
                    // order of ids.
                    while (_stmt.step()) {
                       long userId = _stmt.getLong(_cursorIndexOfId);
                       String loginId = _stmt.isNull(_cursorIndexOfLoginId) ? null : _stmt.getText(_cursorIndexOfLoginId);
                       long accountId = _stmt.getLong(_cursorIndexOfAccountId);
                       User.Role role = this.__userConverters.toRoleType((int)_stmt.getLong(_cursorIndexOfRole));
                       String email = _stmt.isNull(_cursorIndexOfEmail) ? null : _stmt.getText(_cursorIndexOfEmail);
                       String firstName = _stmt.isNull(_cursorIndexOfFirstName) ? null : _stmt.getText(_cursorIndexOfFirstName);
                       String lastName = _stmt.isNull(_cursorIndexOfLastName) ? null : _stmt.getText(_cursorIndexOfLastName);
                       String phoneNumber = _stmt.isNull(_cursorIndexOfPhoneNumber) ? null : _stmt.getText(_cursorIndexOfPhoneNumber);
                       String employeeCode = _stmt.isNull(_cursorIndexOfEmployeeCode) ? null : _stmt.getText(_cursorIndexOfEmployeeCode);
                       boolean activated = (int)_stmt.getLong(_cursorIndexOfActivated) != 0;
                       String notes = _stmt.isNull(_cursorIndexOfNotes) ? null : _stmt.getText(_cursorIndexOfNotes);
                       float hoursPreferred = (float)_stmt.getDouble(_cursorIndexOfHoursPreferred);
                       float hoursMax = (float)_stmt.getDouble(_cursorIndexOfHoursMax);
                       float hourlyRate = (float)_stmt.getDouble(_cursorIndexOfHourlyRate);
                       // lastLogin text goes through the same DateTimeConverters instance that
                       // wrote it.
                       DateTime lastLogin = this.__dateTimeConverters.toDateTime(_stmt.isNull(_cursorIndexOfLastLogin) ? null : _stmt.getText(_cursorIndexOfLastLogin));
                       List<Long> positions = this.__userConverters.toLongList(_stmt.isNull(_cursorIndexOfPositions) ? null : _stmt.getText(_cursorIndexOfPositions));
                       List<Long> locations = this.__userConverters.toLongList(_stmt.isNull(_cursorIndexOfLocations) ? null : _stmt.getText(_cursorIndexOfLocations));
                       boolean isDeleted = (int)_stmt.getLong(_cursorIndexOfIsDeleted) != 0;
                       boolean isHidden = (int)_stmt.getLong(_cursorIndexOfIsHidden) != 0;
                       String timezoneName = _stmt.isNull(_cursorIndexOfTimezoneName) ? null : _stmt.getText(_cursorIndexOfTimezoneName);
                       long timezoneId = _stmt.getLong(_cursorIndexOfTimezoneId);
                       String avatarUrl = _stmt.isNull(_cursorIndexOfAvatarUrl) ? null : _stmt.getText(_cursorIndexOfAvatarUrl);
                       String avatarCacheUrl = _stmt.isNull(_cursorIndexOfAvatarCacheUrl) ? null : _stmt.getText(_cursorIndexOfAvatarCacheUrl);
                       String avatarSize = _stmt.isNull(_cursorIndexOfAvatarSize) ? null : _stmt.getText(_cursorIndexOfAvatarSize);
                       int type = (int)_stmt.getLong(_cursorIndexOfType);
                       String employmentType = _stmt.isNull(_cursorIndexOfEmploymentType) ? null : _stmt.getText(_cursorIndexOfEmploymentType);
                       UserAlertSettings alertSettings = this.__userConverters.toUserAlertSettings(_stmt.isNull(_cursorIndexOfAlertSettings) ? null : _stmt.getText(_cursorIndexOfAlertSettings));
                       TosAcknowledgement tosAcknowledgement = this.__userConverters.toTosAcknowledgement(_stmt.isNull(_cursorIndexOfTosAcknowledgement) ? null : _stmt.getText(_cursorIndexOfTosAcknowledgement));
                       boolean isPayroll = (int)_stmt.getLong(_cursorIndexOfIsPayroll) != 0;
                       // Builds each entity with the same 29-argument order as the other readers.
                       result.add(new UserEntity(userId, loginId, accountId, role, email, firstName, lastName, phoneNumber, employeeCode, activated, notes, hoursPreferred, hoursMax, hourlyRate, lastLogin, positions, locations, isDeleted, isHidden, timezoneName, timezoneId, avatarUrl, avatarCacheUrl, avatarSize, type, employmentType, alertSettings, tosAcknowledgement, isPayroll));
                    }
                    return result;
                 } finally {
                    // Closed in finally whether the loop finishes or throws.
                    _stmt.close();
                 }
              }
      );
   }

   /**
    * Looks up one user by id. The block returns null when no row matches, and Room's Maybe then
    * completes without a value instead of emitting one.
    */
   @Override
   public Maybe<UserEntity> getUserByIdMaybe(final long id) {
      return RxRoom.createMaybe(
              this.__db, true, false, (connection) -> {
                 // A fixed query with a single placeholder, so the SQL is a literal here rather
                 // than being built per call.
                 SQLiteStatement _stmt = connection.prepare("select * from users where id = ?");
                 try {
                    // The primitive id goes into slot 1 before any step, and there is no null case
                    // to handle.
                    _stmt.bindLong(1, id);
                    // Column positions are found by name, as in the list readers, and an absent
                    // column throws before the row is read.
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _cursorIndexOfLoginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginId");
                    int _cursorIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                    int _cursorIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
                    int _cursorIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
                    int _cursorIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
                    int _cursorIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
                    int _cursorIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
                    int _cursorIndexOfEmployeeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employeeCode");
                    int _cursorIndexOfActivated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activated");
                    int _cursorIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                    int _cursorIndexOfHoursPreferred = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursPreferred");
                    int _cursorIndexOfHoursMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursMax");
                    int _cursorIndexOfHourlyRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourlyRate");
                    int _cursorIndexOfLastLogin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastLogin");
                    int _cursorIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
                    int _cursorIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
                    int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
                    int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
                    int _cursorIndexOfTimezoneName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneName");
                    int _cursorIndexOfTimezoneId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneId");
                    int _cursorIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
                    int _cursorIndexOfAvatarCacheUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarCacheUrl");
                    int _cursorIndexOfAvatarSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarSize");
                    int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int _cursorIndexOfEmploymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employmentType");
                    int _cursorIndexOfAlertSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alertSettings");
                    int _cursorIndexOfTosAcknowledgement = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tosAcknowledgement");
                    int _cursorIndexOfIsPayroll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPayroll");
                    // Stays null unless a row is found, and that null decides the empty outcome of
                    // the Maybe.
                    UserEntity result = null;
                    // Uses if rather than while, so only the first row is read and any further
                    // rows are left unread.
                    if (_stmt.step()) {
                       long userId = _stmt.getLong(_cursorIndexOfId);
                       String loginId = _stmt.isNull(_cursorIndexOfLoginId) ? null : _stmt.getText(_cursorIndexOfLoginId);
                       long accountId = _stmt.getLong(_cursorIndexOfAccountId);
                       User.Role role = this.__userConverters.toRoleType((int)_stmt.getLong(_cursorIndexOfRole));
                       String email = _stmt.isNull(_cursorIndexOfEmail) ? null : _stmt.getText(_cursorIndexOfEmail);
                       String firstName = _stmt.isNull(_cursorIndexOfFirstName) ? null : _stmt.getText(_cursorIndexOfFirstName);
                       String lastName = _stmt.isNull(_cursorIndexOfLastName) ? null : _stmt.getText(_cursorIndexOfLastName);
                       String phoneNumber = _stmt.isNull(_cursorIndexOfPhoneNumber) ? null : _stmt.getText(_cursorIndexOfPhoneNumber);
                       String employeeCode = _stmt.isNull(_cursorIndexOfEmployeeCode) ? null : _stmt.getText(_cursorIndexOfEmployeeCode);
                       boolean activated = (int)_stmt.getLong(_cursorIndexOfActivated) != 0;
                       String notes = _stmt.isNull(_cursorIndexOfNotes) ? null : _stmt.getText(_cursorIndexOfNotes);
                       float hoursPreferred = (float)_stmt.getDouble(_cursorIndexOfHoursPreferred);
                       float hoursMax = (float)_stmt.getDouble(_cursorIndexOfHoursMax);
                       float hourlyRate = (float)_stmt.getDouble(_cursorIndexOfHourlyRate);
                       // lastLogin passes through toDateTime, with a NULL column handed on as
                       // null.
                       DateTime lastLogin = this.__dateTimeConverters.toDateTime(_stmt.isNull(_cursorIndexOfLastLogin) ? null : _stmt.getText(_cursorIndexOfLastLogin));
                       List<Long> positions = this.__userConverters.toLongList(_stmt.isNull(_cursorIndexOfPositions) ? null : _stmt.getText(_cursorIndexOfPositions));
                       List<Long> locations = this.__userConverters.toLongList(_stmt.isNull(_cursorIndexOfLocations) ? null : _stmt.getText(_cursorIndexOfLocations));
                       boolean isDeleted = (int)_stmt.getLong(_cursorIndexOfIsDeleted) != 0;
                       boolean isHidden = (int)_stmt.getLong(_cursorIndexOfIsHidden) != 0;
                       String timezoneName = _stmt.isNull(_cursorIndexOfTimezoneName) ? null : _stmt.getText(_cursorIndexOfTimezoneName);
                       long timezoneId = _stmt.getLong(_cursorIndexOfTimezoneId);
                       String avatarUrl = _stmt.isNull(_cursorIndexOfAvatarUrl) ? null : _stmt.getText(_cursorIndexOfAvatarUrl);
                       String avatarCacheUrl = _stmt.isNull(_cursorIndexOfAvatarCacheUrl) ? null : _stmt.getText(_cursorIndexOfAvatarCacheUrl);
                       String avatarSize = _stmt.isNull(_cursorIndexOfAvatarSize) ? null : _stmt.getText(_cursorIndexOfAvatarSize);
                       int type = (int)_stmt.getLong(_cursorIndexOfType);
                       String employmentType = _stmt.isNull(_cursorIndexOfEmploymentType) ? null : _stmt.getText(_cursorIndexOfEmploymentType);
                       UserAlertSettings alertSettings = this.__userConverters.toUserAlertSettings(_stmt.isNull(_cursorIndexOfAlertSettings) ? null : _stmt.getText(_cursorIndexOfAlertSettings));
                       TosAcknowledgement tosAcknowledgement = this.__userConverters.toTosAcknowledgement(_stmt.isNull(_cursorIndexOfTosAcknowledgement) ? null : _stmt.getText(_cursorIndexOfTosAcknowledgement));
                       boolean isPayroll = (int)_stmt.getLong(_cursorIndexOfIsPayroll) != 0;
                       // Uses the same 29-argument mapping as the list readers.
                       result = new UserEntity(userId, loginId, accountId, role, email, firstName, lastName, phoneNumber, employeeCode, activated, notes, hoursPreferred, hoursMax, hourlyRate, lastLogin, positions, locations, isDeleted, isHidden, timezoneName, timezoneId, avatarUrl, avatarCacheUrl, avatarSize, type, employmentType, alertSettings, tosAcknowledgement, isPayroll);
                    }
                    // Either the mapped entity or null when the id has no row.
                    return result;
                 } finally {
                    // The statement is released in finally even if mapping throws.
                    _stmt.close();
                 }
              }
      );
   }

   /**
    * Suspending single-row lookup with the same SQL and mapping as getUserByIdMaybe. The
    * continuation receives the entity, or null when no row has that id.
    */
   @Override
   public Object getUserById(long id, Continuation<? super UserEntity> $completion) {
      return DBUtil.performSuspending(
              this.__db, true, false, (connection) -> {
                 // The same literal query as the Maybe variant, prepared on a read-only connection
                 // outside a transaction.
                 SQLiteStatement _stmt = connection.prepare("select * from users where id = ?");
                 try {
                    // The id is bound before column lookup and stepping, as the statement needs
                    // its value before the first step.
                    _stmt.bindLong(1, id);
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _cursorIndexOfLoginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginId");
                    int _cursorIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                    int _cursorIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
                    int _cursorIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
                    int _cursorIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
                    int _cursorIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
                    int _cursorIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
                    int _cursorIndexOfEmployeeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employeeCode");
                    int _cursorIndexOfActivated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activated");
                    int _cursorIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                    int _cursorIndexOfHoursPreferred = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursPreferred");
                    int _cursorIndexOfHoursMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursMax");
                    int _cursorIndexOfHourlyRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourlyRate");
                    int _cursorIndexOfLastLogin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastLogin");
                    int _cursorIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positions");
                    int _cursorIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locations");
                    int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
                    int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
                    int _cursorIndexOfTimezoneName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneName");
                    int _cursorIndexOfTimezoneId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneId");
                    int _cursorIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
                    int _cursorIndexOfAvatarCacheUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarCacheUrl");
                    int _cursorIndexOfAvatarSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarSize");
                    int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int _cursorIndexOfEmploymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employmentType");
                    int _cursorIndexOfAlertSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alertSettings");
                    int _cursorIndexOfTosAcknowledgement = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tosAcknowledgement");
                    int _cursorIndexOfIsPayroll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPayroll");
                    // Stays null when the query returns no rows, and that null is what the caller
                    // receives.
                    UserEntity result = null;
                    // Only the first row is read, so the result holds at most one entity.
                    if (_stmt.step()) {
                       long userId = _stmt.getLong(_cursorIndexOfId);
                       String loginId = _stmt.isNull(_cursorIndexOfLoginId) ? null : _stmt.getText(_cursorIndexOfLoginId);
                       long accountId = _stmt.getLong(_cursorIndexOfAccountId);
                       User.Role role = this.__userConverters.toRoleType((int)_stmt.getLong(_cursorIndexOfRole));
                       String email = _stmt.isNull(_cursorIndexOfEmail) ? null : _stmt.getText(_cursorIndexOfEmail);
                       String firstName = _stmt.isNull(_cursorIndexOfFirstName) ? null : _stmt.getText(_cursorIndexOfFirstName);
                       String lastName = _stmt.isNull(_cursorIndexOfLastName) ? null : _stmt.getText(_cursorIndexOfLastName);
                       String phoneNumber = _stmt.isNull(_cursorIndexOfPhoneNumber) ? null : _stmt.getText(_cursorIndexOfPhoneNumber);
                       String employeeCode = _stmt.isNull(_cursorIndexOfEmployeeCode) ? null : _stmt.getText(_cursorIndexOfEmployeeCode);
                       boolean activated = (int)_stmt.getLong(_cursorIndexOfActivated) != 0;
                       String notes = _stmt.isNull(_cursorIndexOfNotes) ? null : _stmt.getText(_cursorIndexOfNotes);
                       float hoursPreferred = (float)_stmt.getDouble(_cursorIndexOfHoursPreferred);
                       float hoursMax = (float)_stmt.getDouble(_cursorIndexOfHoursMax);
                       float hourlyRate = (float)_stmt.getDouble(_cursorIndexOfHourlyRate);
                       DateTime lastLogin = this.__dateTimeConverters.toDateTime(_stmt.isNull(_cursorIndexOfLastLogin) ? null : _stmt.getText(_cursorIndexOfLastLogin));
                       List<Long> positions = this.__userConverters.toLongList(_stmt.isNull(_cursorIndexOfPositions) ? null : _stmt.getText(_cursorIndexOfPositions));
                       List<Long> locations = this.__userConverters.toLongList(_stmt.isNull(_cursorIndexOfLocations) ? null : _stmt.getText(_cursorIndexOfLocations));
                       boolean isDeleted = (int)_stmt.getLong(_cursorIndexOfIsDeleted) != 0;
                       boolean isHidden = (int)_stmt.getLong(_cursorIndexOfIsHidden) != 0;
                       String timezoneName = _stmt.isNull(_cursorIndexOfTimezoneName) ? null : _stmt.getText(_cursorIndexOfTimezoneName);
                       long timezoneId = _stmt.getLong(_cursorIndexOfTimezoneId);
                       String avatarUrl = _stmt.isNull(_cursorIndexOfAvatarUrl) ? null : _stmt.getText(_cursorIndexOfAvatarUrl);
                       String avatarCacheUrl = _stmt.isNull(_cursorIndexOfAvatarCacheUrl) ? null : _stmt.getText(_cursorIndexOfAvatarCacheUrl);
                       String avatarSize = _stmt.isNull(_cursorIndexOfAvatarSize) ? null : _stmt.getText(_cursorIndexOfAvatarSize);
                       int type = (int)_stmt.getLong(_cursorIndexOfType);
                       String employmentType = _stmt.isNull(_cursorIndexOfEmploymentType) ? null : _stmt.getText(_cursorIndexOfEmploymentType);
                       UserAlertSettings alertSettings = this.__userConverters.toUserAlertSettings(_stmt.isNull(_cursorIndexOfAlertSettings) ? null : _stmt.getText(_cursorIndexOfAlertSettings));
                       TosAcknowledgement tosAcknowledgement = this.__userConverters.toTosAcknowledgement(_stmt.isNull(_cursorIndexOfTosAcknowledgement) ? null : _stmt.getText(_cursorIndexOfTosAcknowledgement));
                       boolean isPayroll = (int)_stmt.getLong(_cursorIndexOfIsPayroll) != 0;
                       // Built exactly as in the other readers, from the same 29 columns in insert
                       // order.
                       result = new UserEntity(userId, loginId, accountId, role, email, firstName, lastName, phoneNumber, employeeCode, activated, notes, hoursPreferred, hoursMax, hourlyRate, lastLogin, positions, locations, isDeleted, isHidden, timezoneName, timezoneId, avatarUrl, avatarCacheUrl, avatarSize, type, employmentType, alertSettings, tosAcknowledgement, isPayroll);
                    }
                    // Hands back null to the coroutine when no row matched.
                    return result;
                 } finally {
                    // Closed in finally on both the found and the not-found paths.
                    _stmt.close();
                 }
              }, $completion
      );
   }

   /**
    * Removes every row of users on a writable connection inside a transaction, and blocks the
    * calling thread until it commits.
    */
   @Override
   public void deleteAll() {
      DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         // With no WHERE clause every row is removed. This call does not use the delete adapter.
         SQLiteStatement _stmt = connection.prepare("delete from users");
         try {
            // A single step executes the delete. It returns no rows, so its boolean result is not
            // used.
            _stmt.step();
         } finally {
            _stmt.close();
         }
         // null fills the return value the lambda must supply. Nothing is reported about how many
         // rows were removed.
         return null;
      });
   }
}
