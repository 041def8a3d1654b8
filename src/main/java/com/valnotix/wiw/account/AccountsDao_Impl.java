/*
 * Maps AccountEntity objects to and from rows of the `accounts` SQLite table through Room's
 * connection helpers. Writes run blocking inside a write transaction on the calling thread. These
 * are single and batch insert-or-replace, delete by id, and delete-all. The two reads are wrapped
 * as RxJava Single and Maybe sources that run their query when subscribed. One shared
 * AccountTypeConverters instance turns dates, string lists, settings, subscriptions, place and
 * country values into text columns and back for both writing and reading. The insert column list,
 * its bind positions, the readers' column lookups and the AccountEntity constructor argument order
 * all follow the same 38-column sequence, so they must change together.
 */
package com.valnotix.wiw.account;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.cynovio.core.model.Country;
import com.cynovio.core.model.GooglePlaceDataModel;
import com.cynovio.core.model.SubscriptionsDM;
import com.cynovio.core.model.settings.AccountSettings;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * The adapter fields below use raw types, so their insert and handle calls are unchecked; this
 * annotation keeps those warnings quiet.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountsDao_Impl implements AccountsDao {
  // Source of every connection used here; each DBUtil or RxRoom call borrows a connection from it
  // for one operation.
  private final RoomDatabase __db;

  // Used by the insert binding and by both readers. Its from/to pairs must undo each other, or a
  // row that is written and then read back comes out different from what was stored.
  private final AccountTypeConverters __accountTypeConverters = new AccountTypeConverters();

  // Built once in the constructor and reused by both insert overloads, so the SQL text is produced
  // a single time.
  private final EntityInsertAdapter __insertAdapterOfAccountEntity;

  // Keyed on the id column only; it backs delete and nothing else.
  private final EntityDeleteOrUpdateAdapter __deleteAdapterOfAccountEntity;

  // Only wires the two adapters to this database; no SQL runs until one of the DAO methods is
  // called.
  public AccountsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAccountEntity = new EntityInsertAdapter<AccountEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key is removed and the new
        // row is written in its place, so inserting an existing account overwrites it instead of
        // failing. There are 38 columns and 38 placeholders; placeholder N receives column N in
        // bind below.
        return "INSERT OR REPLACE INTO `accounts` (`id`,`masterId`,`masterPlanId`,`countryId`,`type`,`logo`,`company`,`subdomain`,`enabled`,`planId`,`planExpires`,`planType`,`features`,`attendanceExpires`,`timeZoneId`,`billingType`,`refEmployees`,`settings`,`attendanceAlertManager`,`attendanceAlertEmployee`,`industryId`,`payrollDate`,`isDemo`,`trialLength`,`createdAt`,`convertedAt`,`isDeactivated`,`isDeleted`,`timeZoneName`,`toggles`,`employeeCount`,`userCount`,`subscriptions`,`place`,`locationCount`,`country`,`referredBy`,`refStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Walks the columns in the insert order, one bind per position. Primitive getters are bound
      // directly, while nullable references and converter outputs are checked first so a null
      // becomes SQL NULL rather than reaching bindText.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AccountEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMasterId());
        // masterPlanId is a boxed Long, and the only nullable number in the row; binding NULL here
        // lets the readers see isNull and restore null rather than 0.
        if (entity.getMasterPlanId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getMasterPlanId());
        }
        statement.bindLong(4, entity.getCountryId());
        statement.bindLong(5, entity.getType());
        // Plain String fields (logo, company, subdomain and the others below) share this pattern:
        // null goes in as NULL, any other value as text unchanged.
        if (entity.getLogo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLogo());
        }
        if (entity.getCompany() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCompany());
        }
        if (entity.getSubdomain() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSubdomain());
        }
        // Booleans are stored as 1 or 0; the readers treat any nonzero value as true, so a stored
        // 2 would also read back as true.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getPlanId());
        // The converter's text form is bound as-is. If it yields null, the column is NULL, and
        // toDateTime later receives null for that row.
        final String _tmp_1 = __accountTypeConverters.fromDateTime(entity.getPlanExpires());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_1);
        }
        statement.bindLong(12, entity.getPlanType());
        // The whole feature list goes into one text column through the converter; no separate
        // table or row per element is used.
        final String _tmp_2 = __accountTypeConverters.fromStringList(entity.getFeatures());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        if (entity.getAttendanceExpires() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getAttendanceExpires());
        }
        statement.bindLong(15, entity.getTimeZoneId());
        statement.bindLong(16, entity.getBillingType());
        statement.bindLong(17, entity.getRefEmployees());
        // The settings object is flattened into a single text column. Its structure is handled
        // entirely by the converter.
        final String _tmp_3 = __accountTypeConverters.fromAccountSettings(entity.getSettings());
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_3);
        }
        statement.bindLong(19, entity.getAttendanceAlertManager());
        statement.bindLong(20, entity.getAttendanceAlertEmployee());
        statement.bindLong(21, entity.getIndustryId());
        if (entity.getPayrollDate() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getPayrollDate());
        }
        // Same 1/0 encoding as enabled, at position 23.
        final int _tmp_4 = entity.isDemo() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        statement.bindLong(24, entity.getTrialLength());
        final String _tmp_5 = __accountTypeConverters.fromDateTime(entity.getCreatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_5);
        }
        if (entity.getConvertedAt() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getConvertedAt());
        }
        // The deactivated and deleted flags are ordinary columns written as 1/0. Setting isDeleted
        // does not remove the row; only delete or deleteAll do that.
        final int _tmp_6 = entity.isDeactivated() ? 1 : 0;
        statement.bindLong(27, _tmp_6);
        final int _tmp_7 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(28, _tmp_7);
        if (entity.getTimeZoneName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getTimeZoneName());
        }
        final String _tmp_8 = __accountTypeConverters.fromStringList(entity.getToggles());
        if (_tmp_8 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_8);
        }
        statement.bindLong(31, entity.getEmployeeCount());
        statement.bindLong(32, entity.getUserCount());
        // The subscriptions list is stored as one converter-produced text value at position 33.
        final String _tmp_9 = __accountTypeConverters.fromSubscriptionList(entity.getSubscriptions());
        if (_tmp_9 == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, _tmp_9);
        }
        // The place object is turned into text at position 34. A null result from the converter
        // leaves the column NULL.
        final String _tmp_10 = __accountTypeConverters.fromPlace(entity.getPlace());
        if (_tmp_10 == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, _tmp_10);
        }
        statement.bindLong(35, entity.getLocationCount());
        // The country object is converted to text at position 36, separate from the numeric
        // countryId bound at position 4.
        final String _tmp_11 = __accountTypeConverters.fromCountry(entity.getCountry());
        if (_tmp_11 == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, _tmp_11);
        }
        if (entity.getReferredBy() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getReferredBy());
        }
        // Position 38 is the last placeholder. A new column needs an entry in the column list, one
        // more ?, a bind here and a matching read in both query methods.
        if (entity.getRefStatus() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getRefStatus());
        }
      }
    };
    // Room uses this adapter for delete; only the key is bound, so the rest of the entity passed
    // in is ignored.
    this.__deleteAdapterOfAccountEntity = new EntityDeleteOrUpdateAdapter<AccountEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A call for an id with no row removes nothing and raises no error.
        return "DELETE FROM `accounts` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AccountEntity entity) {
        // The single placeholder receives the entity's id; two entities with the same id delete
        // the same row.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // Reports no converter classes. The converter this DAO needs is constructed directly in its own
  // field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // performBlocking is called with read-only false and in-transaction true, so the insert holds a
  // write transaction and blocks the calling thread until it commits.
  @Override
  public void insert(@NonNull final AccountEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAccountEntity.insert(_connection, entity);
      return null;
    });
  }

  // All entities in the list are written inside one transaction. An exception partway through
  // rolls the whole batch back, and an empty list writes nothing.
  @Override
  public void insert(@NonNull final List<AccountEntity> entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAccountEntity.insert(_connection, entities);
      return null;
    });
  }

  // Runs the id-keyed delete adapter in a write transaction on the calling thread.
  @Override
  public void delete(@NonNull final AccountEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAccountEntity.handle(_connection, entity);
      return null;
    });
  }

  @Override
  @NonNull
  public Single<List<AccountEntity>> getAllAccounts() {
    // select * returns columns in table order, which is why the column positions are looked up by
    // name below instead of assumed.
    final String _sql = "select * from accounts";
    // Read-only, with no transaction. The Single emits the full list once per subscription,
    // re-querying each time.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      // The statement is prepared inside the lambda and closed in the finally block, so it is
      // released even if a column lookup or converter throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column index is resolved once before the row loop; getColumnIndexOrThrow fails the
        // Single if the table lacks one of these columns.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMasterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "masterId");
        final int _columnIndexOfMasterPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "masterPlanId");
        final int _columnIndexOfCountryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countryId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfCompany = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company");
        final int _columnIndexOfSubdomain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subdomain");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planId");
        final int _columnIndexOfPlanExpires = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planExpires");
        final int _columnIndexOfPlanType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planType");
        final int _columnIndexOfFeatures = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "features");
        final int _columnIndexOfAttendanceExpires = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attendanceExpires");
        final int _columnIndexOfTimeZoneId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeZoneId");
        final int _columnIndexOfBillingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "billingType");
        final int _columnIndexOfRefEmployees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refEmployees");
        final int _columnIndexOfSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings");
        final int _columnIndexOfAttendanceAlertManager = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attendanceAlertManager");
        final int _columnIndexOfAttendanceAlertEmployee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attendanceAlertEmployee");
        final int _columnIndexOfIndustryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "industryId");
        final int _columnIndexOfPayrollDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payrollDate");
        final int _columnIndexOfIsDemo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDemo");
        final int _columnIndexOfTrialLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trialLength");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfConvertedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "convertedAt");
        final int _columnIndexOfIsDeactivated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeactivated");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTimeZoneName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeZoneName");
        final int _columnIndexOfToggles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toggles");
        final int _columnIndexOfEmployeeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employeeCount");
        final int _columnIndexOfUserCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userCount");
        final int _columnIndexOfSubscriptions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subscriptions");
        final int _columnIndexOfPlace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "place");
        final int _columnIndexOfLocationCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationCount");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfReferredBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referredBy");
        final int _columnIndexOfRefStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refStatus");
        // An empty table leaves this list empty, so the Single succeeds with an empty list rather
        // than an error.
        final List<AccountEntity> _result = new ArrayList<AccountEntity>();
        // Each step advances to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          final AccountEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpMasterId;
          _tmpMasterId = _stmt.getLong(_columnIndexOfMasterId);
          final Long _tmpMasterPlanId;
          // Only masterPlanId checks for NULL among the numeric columns, mirroring the nullable
          // bind on insert.
          if (_stmt.isNull(_columnIndexOfMasterPlanId)) {
            _tmpMasterPlanId = null;
          } else {
            _tmpMasterPlanId = _stmt.getLong(_columnIndexOfMasterPlanId);
          }
          final int _tmpCountryId;
          // Integer columns are read as long and cast to int; a stored 4294967297 would keep only
          // its low 32 bits and arrive as 1.
          _tmpCountryId = (int) (_stmt.getLong(_columnIndexOfCountryId));
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          final String _tmpCompany;
          if (_stmt.isNull(_columnIndexOfCompany)) {
            _tmpCompany = null;
          } else {
            _tmpCompany = _stmt.getText(_columnIndexOfCompany);
          }
          final String _tmpSubdomain;
          if (_stmt.isNull(_columnIndexOfSubdomain)) {
            _tmpSubdomain = null;
          } else {
            _tmpSubdomain = _stmt.getText(_columnIndexOfSubdomain);
          }
          final boolean _tmpEnabled;
          final int _tmp;
          // Reads the stored 1/0 and turns it into a boolean with != 0, the reverse of the insert
          // encoding.
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          final long _tmpPlanId;
          _tmpPlanId = _stmt.getLong(_columnIndexOfPlanId);
          final DateTime _tmpPlanExpires;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPlanExpires)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPlanExpires);
          }
          // The nullable text is handed to the converter. Whether a NULL column becomes a null
          // DateTime depends on toDateTime.
          _tmpPlanExpires = __accountTypeConverters.toDateTime(_tmp_1);
          final int _tmpPlanType;
          _tmpPlanType = (int) (_stmt.getLong(_columnIndexOfPlanType));
          final List<String> _tmpFeatures;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfFeatures)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfFeatures);
          }
          // Decodes the features text back into a list through the same converter instance that
          // encoded it.
          _tmpFeatures = __accountTypeConverters.toStringList(_tmp_2);
          final String _tmpAttendanceExpires;
          if (_stmt.isNull(_columnIndexOfAttendanceExpires)) {
            _tmpAttendanceExpires = null;
          } else {
            _tmpAttendanceExpires = _stmt.getText(_columnIndexOfAttendanceExpires);
          }
          final long _tmpTimeZoneId;
          _tmpTimeZoneId = _stmt.getLong(_columnIndexOfTimeZoneId);
          final int _tmpBillingType;
          _tmpBillingType = (int) (_stmt.getLong(_columnIndexOfBillingType));
          final int _tmpRefEmployees;
          _tmpRefEmployees = (int) (_stmt.getLong(_columnIndexOfRefEmployees));
          final AccountSettings _tmpSettings;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfSettings)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfSettings);
          }
          // Rebuilds the settings object from its text column, or passes null when the column is
          // NULL.
          _tmpSettings = __accountTypeConverters.toAccountSettings(_tmp_3);
          final int _tmpAttendanceAlertManager;
          _tmpAttendanceAlertManager = (int) (_stmt.getLong(_columnIndexOfAttendanceAlertManager));
          final int _tmpAttendanceAlertEmployee;
          _tmpAttendanceAlertEmployee = (int) (_stmt.getLong(_columnIndexOfAttendanceAlertEmployee));
          final long _tmpIndustryId;
          _tmpIndustryId = _stmt.getLong(_columnIndexOfIndustryId);
          final String _tmpPayrollDate;
          if (_stmt.isNull(_columnIndexOfPayrollDate)) {
            _tmpPayrollDate = null;
          } else {
            _tmpPayrollDate = _stmt.getText(_columnIndexOfPayrollDate);
          }
          final boolean _tmpIsDemo;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDemo));
          _tmpIsDemo = _tmp_4 != 0;
          final int _tmpTrialLength;
          _tmpTrialLength = (int) (_stmt.getLong(_columnIndexOfTrialLength));
          final DateTime _tmpCreatedAt;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __accountTypeConverters.toDateTime(_tmp_5);
          final String _tmpConvertedAt;
          if (_stmt.isNull(_columnIndexOfConvertedAt)) {
            _tmpConvertedAt = null;
          } else {
            _tmpConvertedAt = _stmt.getText(_columnIndexOfConvertedAt);
          }
          final boolean _tmpIsDeactivated;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsDeactivated));
          _tmpIsDeactivated = _tmp_6 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          // The isDeleted flag is read like any other column. Rows with it set are still returned,
          // since the query has no WHERE clause.
          _tmpIsDeleted = _tmp_7 != 0;
          final String _tmpTimeZoneName;
          if (_stmt.isNull(_columnIndexOfTimeZoneName)) {
            _tmpTimeZoneName = null;
          } else {
            _tmpTimeZoneName = _stmt.getText(_columnIndexOfTimeZoneName);
          }
          final List<String> _tmpToggles;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfToggles)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfToggles);
          }
          _tmpToggles = __accountTypeConverters.toStringList(_tmp_8);
          final int _tmpEmployeeCount;
          _tmpEmployeeCount = (int) (_stmt.getLong(_columnIndexOfEmployeeCount));
          final int _tmpUserCount;
          _tmpUserCount = (int) (_stmt.getLong(_columnIndexOfUserCount));
          final List<SubscriptionsDM> _tmpSubscriptions;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfSubscriptions)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfSubscriptions);
          }
          // Note the converter name toSubscriptionsList here versus fromSubscriptionList on
          // insert; both must stay paired for round-trips to hold.
          _tmpSubscriptions = __accountTypeConverters.toSubscriptionsList(_tmp_9);
          final GooglePlaceDataModel _tmpPlace;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPlace)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfPlace);
          }
          _tmpPlace = __accountTypeConverters.toPlace(_tmp_10);
          final int _tmpLocationCount;
          _tmpLocationCount = (int) (_stmt.getLong(_columnIndexOfLocationCount));
          final Country _tmpCountry;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfCountry);
          }
          _tmpCountry = __accountTypeConverters.toCountry(_tmp_11);
          final String _tmpReferredBy;
          if (_stmt.isNull(_columnIndexOfReferredBy)) {
            _tmpReferredBy = null;
          } else {
            _tmpReferredBy = _stmt.getText(_columnIndexOfReferredBy);
          }
          final String _tmpRefStatus;
          if (_stmt.isNull(_columnIndexOfRefStatus)) {
            _tmpRefStatus = null;
          } else {
            _tmpRefStatus = _stmt.getText(_columnIndexOfRefStatus);
          }
          // Arguments are positional. Swapping two same-typed neighbours, such as employeeCount
          // and userCount, would compile and silently mix the fields, so keep this order aligned
          // with the constructor.
          _item = new AccountEntity(_tmpId,_tmpMasterId,_tmpMasterPlanId,_tmpCountryId,_tmpType,_tmpLogo,_tmpCompany,_tmpSubdomain,_tmpEnabled,_tmpPlanId,_tmpPlanExpires,_tmpPlanType,_tmpFeatures,_tmpAttendanceExpires,_tmpTimeZoneId,_tmpBillingType,_tmpRefEmployees,_tmpSettings,_tmpAttendanceAlertManager,_tmpAttendanceAlertEmployee,_tmpIndustryId,_tmpPayrollDate,_tmpIsDemo,_tmpTrialLength,_tmpCreatedAt,_tmpConvertedAt,_tmpIsDeactivated,_tmpIsDeleted,_tmpTimeZoneName,_tmpToggles,_tmpEmployeeCount,_tmpUserCount,_tmpSubscriptions,_tmpPlace,_tmpLocationCount,_tmpCountry,_tmpReferredBy,_tmpRefStatus);
          _result.add(_item);
        }
        // Returns the list in whatever order SQLite produced it, since the query has no ORDER BY.
        return _result;
      } finally {
        // Closing here, after the list is built, keeps the statement alive for the whole row loop.
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public Maybe<AccountEntity> getAccountById(final long accountId) {
    // Filters on id through one bound parameter, so accountId is never spliced into the SQL text.
    final String _sql = "select * from accounts where id = ?";
    // Read-only, with no transaction. For a Maybe, a null result from the lambda completes the
    // source empty instead of emitting a value.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding must happen before the first step; position 1 is the only placeholder in the
        // query.
        _stmt.bindLong(_argIndex, accountId);
        // Column positions are resolved by name here too, so this block must stay in step with the
        // table's column names just like the list query.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMasterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "masterId");
        final int _columnIndexOfMasterPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "masterPlanId");
        final int _columnIndexOfCountryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countryId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfCompany = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company");
        final int _columnIndexOfSubdomain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subdomain");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planId");
        final int _columnIndexOfPlanExpires = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planExpires");
        final int _columnIndexOfPlanType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planType");
        final int _columnIndexOfFeatures = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "features");
        final int _columnIndexOfAttendanceExpires = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attendanceExpires");
        final int _columnIndexOfTimeZoneId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeZoneId");
        final int _columnIndexOfBillingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "billingType");
        final int _columnIndexOfRefEmployees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refEmployees");
        final int _columnIndexOfSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings");
        final int _columnIndexOfAttendanceAlertManager = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attendanceAlertManager");
        final int _columnIndexOfAttendanceAlertEmployee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attendanceAlertEmployee");
        final int _columnIndexOfIndustryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "industryId");
        final int _columnIndexOfPayrollDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payrollDate");
        final int _columnIndexOfIsDemo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDemo");
        final int _columnIndexOfTrialLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trialLength");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfConvertedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "convertedAt");
        final int _columnIndexOfIsDeactivated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeactivated");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTimeZoneName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeZoneName");
        final int _columnIndexOfToggles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toggles");
        final int _columnIndexOfEmployeeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employeeCount");
        final int _columnIndexOfUserCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userCount");
        final int _columnIndexOfSubscriptions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subscriptions");
        final int _columnIndexOfPlace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "place");
        final int _columnIndexOfLocationCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationCount");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfReferredBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referredBy");
        final int _columnIndexOfRefStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refStatus");
        final AccountEntity _result;
        // Only the first row is read. If several rows matched, the rest would be ignored, and no
        // row leads to the else branch below.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpMasterId;
          _tmpMasterId = _stmt.getLong(_columnIndexOfMasterId);
          final Long _tmpMasterPlanId;
          if (_stmt.isNull(_columnIndexOfMasterPlanId)) {
            _tmpMasterPlanId = null;
          } else {
            // Rebuilds the boxed masterPlanId, keeping null distinct from 0 as in the list reader.
            _tmpMasterPlanId = _stmt.getLong(_columnIndexOfMasterPlanId);
          }
          final int _tmpCountryId;
          _tmpCountryId = (int) (_stmt.getLong(_columnIndexOfCountryId));
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          final String _tmpCompany;
          if (_stmt.isNull(_columnIndexOfCompany)) {
            _tmpCompany = null;
          } else {
            _tmpCompany = _stmt.getText(_columnIndexOfCompany);
          }
          final String _tmpSubdomain;
          if (_stmt.isNull(_columnIndexOfSubdomain)) {
            _tmpSubdomain = null;
          } else {
            _tmpSubdomain = _stmt.getText(_columnIndexOfSubdomain);
          }
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          final long _tmpPlanId;
          _tmpPlanId = _stmt.getLong(_columnIndexOfPlanId);
          final DateTime _tmpPlanExpires;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPlanExpires)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPlanExpires);
          }
          // The plan expiry is decoded with the same toDateTime call used for createdAt below.
          _tmpPlanExpires = __accountTypeConverters.toDateTime(_tmp_1);
          final int _tmpPlanType;
          _tmpPlanType = (int) (_stmt.getLong(_columnIndexOfPlanType));
          final List<String> _tmpFeatures;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfFeatures)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfFeatures);
          }
          _tmpFeatures = __accountTypeConverters.toStringList(_tmp_2);
          final String _tmpAttendanceExpires;
          if (_stmt.isNull(_columnIndexOfAttendanceExpires)) {
            _tmpAttendanceExpires = null;
          } else {
            _tmpAttendanceExpires = _stmt.getText(_columnIndexOfAttendanceExpires);
          }
          final long _tmpTimeZoneId;
          _tmpTimeZoneId = _stmt.getLong(_columnIndexOfTimeZoneId);
          final int _tmpBillingType;
          _tmpBillingType = (int) (_stmt.getLong(_columnIndexOfBillingType));
          final int _tmpRefEmployees;
          _tmpRefEmployees = (int) (_stmt.getLong(_columnIndexOfRefEmployees));
          final AccountSettings _tmpSettings;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfSettings)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfSettings);
          }
          // The settings column is decoded exactly as in getAllAccounts, so a change to one reader
          // must be copied to the other.
          _tmpSettings = __accountTypeConverters.toAccountSettings(_tmp_3);
          final int _tmpAttendanceAlertManager;
          _tmpAttendanceAlertManager = (int) (_stmt.getLong(_columnIndexOfAttendanceAlertManager));
          final int _tmpAttendanceAlertEmployee;
          _tmpAttendanceAlertEmployee = (int) (_stmt.getLong(_columnIndexOfAttendanceAlertEmployee));
          final long _tmpIndustryId;
          _tmpIndustryId = _stmt.getLong(_columnIndexOfIndustryId);
          final String _tmpPayrollDate;
          if (_stmt.isNull(_columnIndexOfPayrollDate)) {
            _tmpPayrollDate = null;
          } else {
            _tmpPayrollDate = _stmt.getText(_columnIndexOfPayrollDate);
          }
          final boolean _tmpIsDemo;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDemo));
          _tmpIsDemo = _tmp_4 != 0;
          final int _tmpTrialLength;
          _tmpTrialLength = (int) (_stmt.getLong(_columnIndexOfTrialLength));
          final DateTime _tmpCreatedAt;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __accountTypeConverters.toDateTime(_tmp_5);
          final String _tmpConvertedAt;
          if (_stmt.isNull(_columnIndexOfConvertedAt)) {
            _tmpConvertedAt = null;
          } else {
            _tmpConvertedAt = _stmt.getText(_columnIndexOfConvertedAt);
          }
          final boolean _tmpIsDeactivated;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsDeactivated));
          _tmpIsDeactivated = _tmp_6 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_7 != 0;
          final String _tmpTimeZoneName;
          if (_stmt.isNull(_columnIndexOfTimeZoneName)) {
            _tmpTimeZoneName = null;
          } else {
            _tmpTimeZoneName = _stmt.getText(_columnIndexOfTimeZoneName);
          }
          final List<String> _tmpToggles;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfToggles)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfToggles);
          }
          _tmpToggles = __accountTypeConverters.toStringList(_tmp_8);
          final int _tmpEmployeeCount;
          _tmpEmployeeCount = (int) (_stmt.getLong(_columnIndexOfEmployeeCount));
          final int _tmpUserCount;
          _tmpUserCount = (int) (_stmt.getLong(_columnIndexOfUserCount));
          final List<SubscriptionsDM> _tmpSubscriptions;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfSubscriptions)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfSubscriptions);
          }
          // The subscriptions text is decoded through the same converter call as the list query.
          _tmpSubscriptions = __accountTypeConverters.toSubscriptionsList(_tmp_9);
          final GooglePlaceDataModel _tmpPlace;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPlace)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfPlace);
          }
          _tmpPlace = __accountTypeConverters.toPlace(_tmp_10);
          final int _tmpLocationCount;
          _tmpLocationCount = (int) (_stmt.getLong(_columnIndexOfLocationCount));
          final Country _tmpCountry;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfCountry);
          }
          _tmpCountry = __accountTypeConverters.toCountry(_tmp_11);
          final String _tmpReferredBy;
          if (_stmt.isNull(_columnIndexOfReferredBy)) {
            _tmpReferredBy = null;
          } else {
            _tmpReferredBy = _stmt.getText(_columnIndexOfReferredBy);
          }
          final String _tmpRefStatus;
          if (_stmt.isNull(_columnIndexOfRefStatus)) {
            _tmpRefStatus = null;
          } else {
            _tmpRefStatus = _stmt.getText(_columnIndexOfRefStatus);
          }
          // Uses the same positional constructor call as getAllAccounts; both must be edited
          // together when a field is added or reordered.
          _result = new AccountEntity(_tmpId,_tmpMasterId,_tmpMasterPlanId,_tmpCountryId,_tmpType,_tmpLogo,_tmpCompany,_tmpSubdomain,_tmpEnabled,_tmpPlanId,_tmpPlanExpires,_tmpPlanType,_tmpFeatures,_tmpAttendanceExpires,_tmpTimeZoneId,_tmpBillingType,_tmpRefEmployees,_tmpSettings,_tmpAttendanceAlertManager,_tmpAttendanceAlertEmployee,_tmpIndustryId,_tmpPayrollDate,_tmpIsDemo,_tmpTrialLength,_tmpCreatedAt,_tmpConvertedAt,_tmpIsDeactivated,_tmpIsDeleted,_tmpTimeZoneName,_tmpToggles,_tmpEmployeeCount,_tmpUserCount,_tmpSubscriptions,_tmpPlace,_tmpLocationCount,_tmpCountry,_tmpReferredBy,_tmpRefStatus);
        } else {
          // A missing id maps to null here, which the Maybe reports as completion without a value
          // rather than as an error.
          _result = null;
        }
        return _result;
      } finally {
        // The finally block releases the statement on both the found and not-found paths.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // No WHERE clause, so every row is removed, whatever its isDeleted or isDeactivated flags say.
    final String _sql = "delete from accounts";
    // Runs in a write transaction on the calling thread, like the insert and delete methods.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE; its boolean result is ignored because the statement
        // yields no rows.
        _stmt.step();
        return null;
      } finally {
        // Releases the prepared statement even if the step throws.
        _stmt.close();
      }
    });
  }
}
