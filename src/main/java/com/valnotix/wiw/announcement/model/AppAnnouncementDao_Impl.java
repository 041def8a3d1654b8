/*
 * Stores and reads announcement rows in the Room table `announcements` for the AppAnnouncementDao
 * interface. Inserts and deletes run blocking on the caller's thread inside a write transaction.
 * The three reads run as suspending read-only calls and map each row back to an
 * AppAnnouncementEntity by column name. Scope values pass through one shared
 * AppAnnouncementConverters instance in both directions, and the three flags are stored as
 * integers 1 or 0. Two adapters built in the constructor hold the insert-or-replace and
 * delete-by-id statements and bind entity fields in the same order as the placeholders in their
 * SQL.
 */
package com.valnotix.wiw.announcement.model;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.cynovio.core.model.AnnouncementScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class AppAnnouncementDao_Impl implements AppAnnouncementDao {
    /**
     * Deletes rows by the entity's id only; every other field of the entity is ignored when
     * matching.
     */
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfAppAnnouncementEntity;
    /**
     * Writes all seven columns with INSERT OR REPLACE, so an entity whose id already exists
     * replaces that row instead of failing.
     */
    private final EntityInsertAdapter __insertAdapterOfAppAnnouncementEntity;
    private final RoomDatabase __db;
    /**
     * One converter instance shared by writes and reads, so a scope stored by insert is read back
     * through the same mapping.
     */
    private final AppAnnouncementConverters __appAnnouncementConverters = new AppAnnouncementConverters();
    
    /**
     * Both adapters are built once here and reused by every write; their bind order must match the
     * placeholders in their SQL strings.
     */
    public AppAnnouncementDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAppAnnouncementEntity = new EntityInsertAdapter<AppAnnouncementEntity>() {
            
            @Override
            protected void bind(@NonNull final SQLiteStatement sqLiteStatement, @NonNull final AppAnnouncementEntity appAnnouncementEntity) {
                // Indices 1 to 7 follow the column list in createQuery; title and message are
                // bound as NULL when absent rather than as text.
                sqLiteStatement.bindLong(1, appAnnouncementEntity.getId());
                if (appAnnouncementEntity.getTitle() == null) {
                    sqLiteStatement.bindNull(2);
                }
                else {
                    sqLiteStatement.bindText(2, appAnnouncementEntity.getTitle());
                }
                if (appAnnouncementEntity.getMessage() == null) {
                    sqLiteStatement.bindNull(3);
                }
                else {
                    sqLiteStatement.bindText(3, appAnnouncementEntity.getMessage());
                }
                final AnnouncementScope scope = appAnnouncementEntity.getScope();
                // The scope is first turned into text by the converter, and a null result from the
                // converter is stored as NULL.
                final String fromAnnouncementScope = AppAnnouncementDao_Impl.this.__appAnnouncementConverters.fromAnnouncementScope(scope);
                if (fromAnnouncementScope == null) {
                    sqLiteStatement.bindNull(4);
                }
                else {
                    sqLiteStatement.bindText(4, fromAnnouncementScope);
                }
                // Flags are stored as integers, with true bound as 1 and false as 0. For example,
                // showClose true and showUpdateNow false put 1 and 0 in columns 5 and 6.
                sqLiteStatement.bindLong(5, appAnnouncementEntity.getShowClose()? 1 : 0);
                sqLiteStatement.bindLong(6, appAnnouncementEntity.getShowUpdateNow()? 1 : 0);
                sqLiteStatement.bindLong(7, appAnnouncementEntity.getShowUseWebsite()? 1 : 0);
            }
            
            // The column list order fixes which bind index feeds which column.
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `announcements` (`id`,`title`,`message`,`scope`,`showClose`,`showUpdateNow`,`showUseWebsite`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__deleteAdapterOfAppAnnouncementEntity = new EntityDeleteOrUpdateAdapter<AppAnnouncementEntity>() {
            
            @Override
            protected void bind(@NonNull final SQLiteStatement sqLiteStatement, @NonNull final AppAnnouncementEntity appAnnouncementEntity) {
                // Only the id is bound, matching the single placeholder in the DELETE statement.
                sqLiteStatement.bindLong(1, appAnnouncementEntity.getId());
            }
            
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `announcements` WHERE `id` = ?";
            }
        };
    }
    
    /**
     * Reports no converters for the database to supply, since the one this class needs is created
     * in its own field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
    
    @Override
    public void delete(final long n) {
        // Runs on the calling thread as a write, not read-only, inside a transaction; deleting an
        // id with no row simply changes nothing.
        DBUtil.performBlocking(this.__db, false, true, new Function1<SQLiteConnection, Void>() {
            
            public Void invoke(@NonNull final SQLiteConnection sqLiteConnection) {
                // Uses raw SQL rather than the delete adapter, since only an id is at hand; it
                // removes the same row as delete(entity) would for that id.
                final String s = "delete from announcements where id = ?";
                final SQLiteStatement prepare = sqLiteConnection.prepare(s);
                try {
                    prepare.bindLong(1, n);
                    prepare.step();
                    return null;
                }
                finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    prepare.close();
                }
            }
        });
    }
    
    @Override
    public void delete(final AppAnnouncementEntity appAnnouncementEntity) {
        // Same blocking write transaction as delete(long); the adapter binds the entity's id and
        // runs its DELETE.
        DBUtil.performBlocking(this.__db, false, true, new Function1<SQLiteConnection, Void>() {
            
            public Void invoke(@NonNull final SQLiteConnection sqLiteConnection) {
                AppAnnouncementDao_Impl.this.__deleteAdapterOfAppAnnouncementEntity.handle(sqLiteConnection, appAnnouncementEntity);
                return null;
            }
        });
    }
    
    @Override
    public void deleteAll() {
        DBUtil.performBlocking(this.__db, false, true, new Function1<SQLiteConnection, Void>() {
            
            public Void invoke(@NonNull final SQLiteConnection sqLiteConnection) {
                // No WHERE clause, so every announcement row is removed; on an empty table this is
                // a no-op.
                final String s = "delete from announcements";
                final SQLiteStatement prepare = sqLiteConnection.prepare(s);
                try {
                    prepare.step();
                    return null;
                }
                finally {
                    prepare.close();
                }
            }
        });
    }
    
    @Override
    public Object getAllAnnouncements(final Continuation<? super List<AppAnnouncementEntity>> continuation) {
        // Read-only and outside a transaction, run as a suspend call. The returned Object is
        // either the list or a suspension marker, with the list then delivered through the
        // continuation.
        return DBUtil.performSuspending(this.__db, true, false, new Function1<SQLiteConnection, List<AppAnnouncementEntity>>() {
            
            public List<AppAnnouncementEntity> invoke(@NonNull final SQLiteConnection sqLiteConnection) {
                final String s = "select * from announcements";
                final SQLiteStatement prepare = sqLiteConnection.prepare(s);
                try {
                    // Columns are looked up by name, so the order that select * yields does not
                    // matter, but a missing column throws instead of giving an index.
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "message");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "scope");
                    final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "showClose");
                    final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "showUpdateNow");
                    final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "showUseWebsite");
                    // Starts empty, so a table with no rows yields an empty list rather than null.
                    final ArrayList list = new ArrayList();
                    // step returns true while rows remain, so the loop adds one entity per row in
                    // whatever order SQLite returns them, since there is no ORDER BY.
                    while (prepare.step()) {
                        String text;
                        // Nullable text columns are checked first, so NULL becomes a Java null
                        // instead of being read as text.
                        if (prepare.isNull(columnIndexOrThrow2)) {
                            text = null;
                        }
                        else {
                            text = prepare.getText(columnIndexOrThrow2);
                        }
                        String text2;
                        if (prepare.isNull(columnIndexOrThrow3)) {
                            text2 = null;
                        }
                        else {
                            text2 = prepare.getText(columnIndexOrThrow3);
                        }
                        String text3;
                        if (prepare.isNull(columnIndexOrThrow4)) {
                            text3 = null;
                        }
                        else {
                            text3 = prepare.getText(columnIndexOrThrow4);
                        }
                        // Stored scope text is mapped back with the same converter used on insert;
                        // a NULL column reaches the converter as null.
                        final AnnouncementScope announcementScope = AppAnnouncementDao_Impl.this.__appAnnouncementConverters.toAnnouncementScope(text3);
                        // Any nonzero flag value reads as true. For example, stored values 1, 0
                        // and 1 become showClose true, showUpdateNow false and showUseWebsite
                        // true.
                        list.add(new AppAnnouncementEntity(prepare.getLong(columnIndexOrThrow), text, text2, announcementScope, (int)prepare.getLong(columnIndexOrThrow5) != 0, (int)prepare.getLong(columnIndexOrThrow6) != 0, (int)prepare.getLong(columnIndexOrThrow7) != 0));
                    }
                    return list;
                }
                finally {
                    prepare.close();
                }
            }
        }, continuation);
    }
    
    @Override
    public Object getAnnouncementById(final long n, final Continuation<? super AppAnnouncementEntity> continuation) {
        // Same read-only suspending path as getAllAnnouncements, but it returns a single entity or
        // null.
        return DBUtil.performSuspending(this.__db, true, false, new Function1<SQLiteConnection, AppAnnouncementEntity>() {
            
            public AppAnnouncementEntity invoke(@NonNull final SQLiteConnection sqLiteConnection) {
                final String s = "select * from announcements where id = ?";
                final SQLiteStatement prepare = sqLiteConnection.prepare(s);
                try {
                    prepare.bindLong(1, n);
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "message");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "scope");
                    final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "showClose");
                    final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "showUpdateNow");
                    final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "showUseWebsite");
                    AppAnnouncementEntity appAnnouncementEntity;
                    // Only the first matching row is read; when step finds no row, the result is
                    // null, so callers must handle a missing id.
                    if (prepare.step()) {
                        final long long1 = prepare.getLong(columnIndexOrThrow);
                        String text;
                        if (prepare.isNull(columnIndexOrThrow2)) {
                            text = null;
                        }
                        else {
                            text = prepare.getText(columnIndexOrThrow2);
                        }
                        String text2;
                        if (prepare.isNull(columnIndexOrThrow3)) {
                            text2 = null;
                        }
                        else {
                            text2 = prepare.getText(columnIndexOrThrow3);
                        }
                        String text3;
                        if (prepare.isNull(columnIndexOrThrow4)) {
                            text3 = null;
                        }
                        else {
                            text3 = prepare.getText(columnIndexOrThrow4);
                        }
                        final AnnouncementScope announcementScope = AppAnnouncementDao_Impl.this.__appAnnouncementConverters.toAnnouncementScope(text3);
                        // Built with the same column-to-field mapping as the list queries.
                        appAnnouncementEntity = new AppAnnouncementEntity(long1, text, text2, announcementScope, (int)prepare.getLong(columnIndexOrThrow5) != 0, (int)prepare.getLong(columnIndexOrThrow6) != 0, (int)prepare.getLong(columnIndexOrThrow7) != 0);
                    }
                    else {
                        appAnnouncementEntity = null;
                    }
                    return appAnnouncementEntity;
                }
                finally {
                    prepare.close();
                }
            }
        }, continuation);
    }
    
    @Override
    public Object getAnnouncementsByScope(final AnnouncementScope announcementScope, final Continuation<? super List<AppAnnouncementEntity>> continuation) {
        // Filters by the scope's stored text form, so the argument passes through the same
        // converter used when rows were written.
        return DBUtil.performSuspending(this.__db, true, false, new Function1<SQLiteConnection, List<AppAnnouncementEntity>>() {
            
            public List<AppAnnouncementEntity> invoke(@NonNull final SQLiteConnection sqLiteConnection) {
                final String s = "select * from announcements where scope = ?";
                final SQLiteStatement prepare = sqLiteConnection.prepare(s);
                try {
                    // If the converter gives null, NULL is bound. Since scope = NULL is never true
                    // in SQL, that call returns an empty list, even for rows whose scope column is
                    // NULL.
                    final String fromAnnouncementScope = AppAnnouncementDao_Impl.this.__appAnnouncementConverters.fromAnnouncementScope(announcementScope);
                    if (fromAnnouncementScope == null) {
                        prepare.bindNull(1);
                    }
                    else {
                        prepare.bindText(1, fromAnnouncementScope);
                    }
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "message");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "scope");
                    final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "showClose");
                    final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "showUpdateNow");
                    final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "showUseWebsite");
                    final ArrayList list = new ArrayList();
                    while (prepare.step()) {
                        String text;
                        if (prepare.isNull(columnIndexOrThrow2)) {
                            text = null;
                        }
                        else {
                            text = prepare.getText(columnIndexOrThrow2);
                        }
                        String text2;
                        if (prepare.isNull(columnIndexOrThrow3)) {
                            text2 = null;
                        }
                        else {
                            text2 = prepare.getText(columnIndexOrThrow3);
                        }
                        String text3;
                        if (prepare.isNull(columnIndexOrThrow4)) {
                            text3 = null;
                        }
                        else {
                            text3 = prepare.getText(columnIndexOrThrow4);
                        }
                        // Each row's own scope is converted again rather than reusing the
                        // argument, so the entity holds exactly what the row stored.
                        final AnnouncementScope rowScope = AppAnnouncementDao_Impl.this.__appAnnouncementConverters.toAnnouncementScope(text3);
                        list.add(new AppAnnouncementEntity(prepare.getLong(columnIndexOrThrow), text, text2, rowScope, (int)prepare.getLong(columnIndexOrThrow5) != 0, (int)prepare.getLong(columnIndexOrThrow6) != 0, (int)prepare.getLong(columnIndexOrThrow7) != 0));
                    }
                    return list;
                }
                finally {
                    prepare.close();
                }
            }
        }, continuation);
    }
    
    @Override
    public void insert(final AppAnnouncementEntity appAnnouncementEntity) {
        // Blocking write in a transaction; an entity with an existing id overwrites that row
        // because of INSERT OR REPLACE.
        DBUtil.performBlocking(this.__db, false, true, new Function1<SQLiteConnection, Void>() {
            
            public Void invoke(@NonNull final SQLiteConnection sqLiteConnection) {
                // The adapter binds and runs the prebuilt INSERT OR REPLACE statement for this one
                // entity.
                AppAnnouncementDao_Impl.this.__insertAdapterOfAppAnnouncementEntity.insert(sqLiteConnection, appAnnouncementEntity);
                return null;
            }
        });
    }
    
    @Override
    public void insert(final List<AppAnnouncementEntity> list) {
        // The whole list is written inside one transaction, so a failure partway leaves none of it
        // committed. An empty list writes nothing, and when ids repeat in the list, the later
        // entry replaces the earlier one.
        DBUtil.performBlocking(this.__db, false, true, new Function1<SQLiteConnection, Void>() {
            
            public Void invoke(@NonNull final SQLiteConnection sqLiteConnection) {
                AppAnnouncementDao_Impl.this.__insertAdapterOfAppAnnouncementEntity.insert(sqLiteConnection, list);
                return null;
            }
        });
    }
}
