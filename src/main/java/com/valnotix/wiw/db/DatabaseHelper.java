/*
 * Opens the app's SQLite database through ORMLite, creating all twelve tables on first use and
 * adding columns when an older schema version is found. It registers the Calendar and JSON
 * persisters, hands out DAOs that are created lazily and cached in fields, and offers bulk write
 * helpers. The updateAll family writes a list into a table inside one batch call, clearing the
 * table first on request. Shift writes are followed by deleting stale shifts, and user writes
 * rebuild the position and location link rows through updateUserLinks unless told not to. These
 * helpers print failures and swallow them, so callers get no error back.
 */
package com.valnotix.wiw.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataPersisterManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.db.models.Account;
import com.valnotix.wiw.db.models.Base;
import com.valnotix.wiw.db.models.Block;
import com.valnotix.wiw.db.models.Location;
import com.valnotix.wiw.db.models.LocationUser;
import com.valnotix.wiw.db.models.Message;
import com.valnotix.wiw.db.models.Position;
import com.valnotix.wiw.db.models.PositionUser;
import com.valnotix.wiw.db.models.Request;
import com.valnotix.wiw.db.models.Shift;
import com.valnotix.wiw.db.models.Site;
import com.valnotix.wiw.db.models.Swap;
import com.valnotix.wiw.db.models.User;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Creates and upgrades the database and provides access to its DAOs
 *
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private final static String LOGTAG = DatabaseHelper.class.getSimpleName();

    public final static String DATABASE_NAME = "cynovio3.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade with the stored version, so
     * onUpgrade needs a matching case for the new version.
     */
    private static final int DATABASE_VERSION = 5;

    /**
     * Each DAO field stays null until its getter first succeeds.
     */
    private Dao<Account, Long> accountDao = null;
    private Dao<User, Long> userDao = null;
    private Dao<Block, Long> blockDao = null;
    private Dao<Shift, Long> shiftDao = null;
    private Dao<Location, Long> locationDao = null;
    private Dao<Position, Long> positionDao = null;
    private Dao<Site, Long> siteDao = null;
    private Dao<Request, Long> requestDao = null;
    private Dao<Swap, Long> swapDao = null;
    private Dao<Message, Long> messageDao = null;

    private Dao<LocationUser, Integer> locationUserDao = null;
    private Dao<PositionUser, Integer> positionUserDao = null;

    /**
     * These use the same entity classes as the DAOs above but declare a String ID type. Each one
     * has its own field, so each getter caches its own typed reference.
     */
    private Dao<Site, String> siteSearchDao = null;
    private Dao<Position, String> positionSearchDao = null;
    private Dao<User, String> userSearchDao = null;
    private Dao<Location, String> locationSearchDao = null;

    /**
     * Returns the helper kept by OpenHelperManager, which creates it on first request and counts
     * its users. Each call is meant to be paired with OpenHelperManager.releaseHelper.
     */
    public static DatabaseHelper getDatabaseHelper(final Context aContext) {
        return OpenHelperManager.getHelper(aContext, DatabaseHelper.class);
    }

    /**
     * R.raw.ormlite_config is a precomputed table configuration resource that
     * OrmLiteSqliteOpenHelper reads instead of scanning annotations.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);

        // Registers the custom persisters globally with ORMLite, so Calendar, JSONObject and
        // JSONArray fields in any table are stored through them. This must happen before DAOs for
        // those tables are built.
        DataPersisterManager.registerDataPersisters(CalendarPersister.getSingleton(), JSONObjectPersister.getSingleton(), JSONArrayPersister.getSingleton());
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Account.class);
            TableUtils.createTable(connectionSource, Block.class);
            TableUtils.createTable(connectionSource, Location.class);
            TableUtils.createTable(connectionSource, LocationUser.class);
            TableUtils.createTable(connectionSource, Message.class);
            TableUtils.createTable(connectionSource, Position.class);
            TableUtils.createTable(connectionSource, PositionUser.class);
            TableUtils.createTable(connectionSource, Request.class);
            TableUtils.createTable(connectionSource, Shift.class);
            TableUtils.createTable(connectionSource, Site.class);
            TableUtils.createTable(connectionSource, Swap.class);
            TableUtils.createTable(connectionSource, User.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
            // Rethrowing makes the database open fail rather than go on with some tables missing.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Example: a database at version 3 gets timezone_name, token and acknowledged, which
            // is three statements. One at version 1 runs all six statements. Version 5 or higher
            // matches default and runs nothing.
            List<String> allSql = new ArrayList<String>();
            // Cases fall through so every later migration step is applied as well
            switch (oldVersion) {
                case 1:
                    allSql.add("alter table shifts add column `downloaded_at` BIGINT");
                case 2:
                    allSql.add("alter table shifts add column `linked_users` VARCHAR");
                    allSql.add("alter table shifts add column `alerted` SMALLINT");
                case 3:
                    allSql.add("alter table users add column `timezone_name` VARCHAR");
                case 4:
                    allSql.add("alter table users add column `token` VARCHAR");
                    allSql.add("alter table shifts add column `acknowledged` SMALLINT");
                default:
                    break;
            }
            // Statements run one at a time. If one fails, the error is logged and rethrown, so the
            // remaining statements are skipped, the upgrade is rolled back and the version stays.
            for (String sql : allSql) {
                db.execSQL(sql);
            }
        } catch (android.database.SQLException e) {
            CrashlyticsLog.e(LOGTAG, "Unable to upgrade database due to failure in onUpgrade", e);
            throw e;
        }
    }

    /**
     * Every DAO getter below follows this pattern. The first call builds the DAO with getDao and
     * caches it. On SQLException the stack trace is printed and null is returned, and the field
     * stays null, so the next call tries again.
     */
    public Dao<Account, Long> getAccountDao() {
        if (accountDao == null) {
            try {
                accountDao = getDao(Account.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return accountDao;
    }

    public Dao<User, Long> getUserDao() {
        if (userDao == null) {
            try {
                userDao = getDao(User.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return userDao;
    }

    public Dao<Block, Long> getBlockDao() {
        if (blockDao == null) {
            try {
                blockDao = getDao(Block.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return blockDao;
    }

    public Dao<Shift, Long> getShiftDao() {
        if (shiftDao == null) {
            try {
                shiftDao = getDao(Shift.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return shiftDao;
    }

    public Dao<Location, Long> getLocationDao() {
        if (locationDao == null) {
            try {
                locationDao = getDao(Location.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return locationDao;
    }

    public Dao<Position, Long> getPositionDao() {
        if (positionDao == null) {
            try {
                positionDao = getDao(Position.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return positionDao;
    }

    public Dao<Site, Long> getSiteDao() {
        if (siteDao == null) {
            try {
                siteDao = getDao(Site.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return siteDao;
    }

    public Dao<Request, Long> getRequestDao() {
        if (requestDao == null) {
            try {
                requestDao = getDao(Request.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return requestDao;
    }

    public Dao<Swap, Long> getSwapDao() {
        if (swapDao == null) {
            try {
                swapDao = getDao(Swap.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return swapDao;
    }

    public Dao<Message, Long> getMessageDao() {
        if (messageDao == null) {
            try {
                messageDao = getDao(Message.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return messageDao;
    }

    public Dao<PositionUser, Integer> getPositionUserDao() {
        if (positionUserDao == null) {
            try {
                positionUserDao = getDao(PositionUser.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return positionUserDao;
    }

    public Dao<LocationUser, Integer> getLocationUserDao() {
        if (locationUserDao == null) {
            try {
                locationUserDao = getDao(LocationUser.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return locationUserDao;
    }

    /**
     * Calls getDao with the same class as getSiteDao; only the declared ID type differs. The other
     * search getters do the same with their entity classes.
     */
    public Dao<Site, String> getSiteSearchDao() {
        if (siteSearchDao == null) {
            try {
                siteSearchDao = getDao(Site.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return siteSearchDao;
    }

    public Dao<Position, String> getPositionSearchDao() {
        if (positionSearchDao == null) {
            try {
                positionSearchDao = getDao(Position.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return positionSearchDao;
    }

    public Dao<Location, String> getLocationSearchDao() {
        if (locationSearchDao == null) {
            try {
                locationSearchDao = getDao(Location.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return locationSearchDao;
    }

    public Dao<User, String> getUserSearchDao() {
        if (userSearchDao == null) {
            try {
                userSearchDao = getDao(User.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return userSearchDao;
    }

    /**
     * When clear is true, the shift table is emptied before writing. clearOldShifts runs
     * afterwards, so a shift just written is removed again unless its downloaded_at falls within
     * the past day.
     */
    public void updateAllShifts(List<Shift> list, boolean clear) {
        updateAll(Shift.class, getShiftDao(), list, clear);
        clearOldShifts();
    }

    /**
     * The table is never cleared here. The listed ids are deleted after the list is written, so an
     * id that appears in both ends up deleted.
     */
    public void updateAllShifts(List<Shift> list, List<Long> delete_ids) {
        updateAll(Shift.class, getShiftDao(), list, false);
        // A null or empty id list skips the delete. A failed delete is ignored, and stale-shift
        // cleanup still runs.
        if (delete_ids != null && delete_ids.size() > 0) {
            try {
                getShiftDao().deleteIds(delete_ids);
            } catch (java.sql.SQLException e) {
            }
        }
        clearOldShifts();
    }

    private void clearOldShifts() {
        // Delete shifts downloaded more than a day ago or without a download time
        try {
            DeleteBuilder<Shift, Long> del = getShiftDao().deleteBuilder();
            Calendar past = Calendar.getInstance();
            // Goes back one calendar day from now and rolls over month boundaries. At 10:00 on the
            // 1st, this gives 10:00 on the last day of the previous month.
            past.add(Calendar.DAY_OF_MONTH, -1);
            // Rows with no download time are removed too, because lt alone never matches NULL.
            del.where().lt("downloaded_at", past).or().isNull("downloaded_at");
            getShiftDao().delete(del.prepare());
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateAllPositions(List<Position> list, boolean clear) {
        updateAll(Position.class, getPositionDao(), list, clear);
    }

    /**
     * updateLinks defaults to true, so the link rows are rebuilt.
     */
    public void updateAllUsers(List<User> list, boolean clear) {
        updateAllUsers(list, clear, true);
    }

    public void updateAllUsers(List<User> list, boolean clear, boolean updateLinks) {
        updateAll(User.class, getUserDao(), list, clear);
        if (updateLinks) {
            updateUserLinks(list);
        }
    }

    public void updateAllLocations(List<Location> list, boolean clear) {
        updateAll(Location.class, getLocationDao(), list, clear);
    }

    public void updateAllRequests(List<Request> list, boolean clear) {
        updateAll(Request.class, getRequestDao(), list, clear);
    }

    public void updateAllSwaps(List<Swap> list, boolean clear) {
        updateAll(Swap.class, getSwapDao(), list, clear);
    }

    public void updateAllSites(List<Site> list, boolean clear) {
        updateAll(Site.class, getSiteDao(), list, clear);
    }

    public void updateAllMessages(List<Message> list, boolean clear) {
        updateAll(Message.class, getMessageDao(), list, clear);
    }

    /**
     * Writes the list into the dao's table inside one callBatchTasks call. A null list does
     * nothing at all, not even the clear.
     */
    public <T extends Base> void updateAll(final Class<T> _class, final Dao<T, ?> dao, final List<T> list, final boolean clear) {
        if (list != null) {
            try {
                dao.callBatchTasks(new Callable<T>() {
                    @Override
                    public T call() throws Exception {
                        if (clear) {
                            try {
                                // Clears through TableUtils rather than through the dao, so the
                                // clear does not pass through any DAO method. If the clear fails,
                                // the error is printed and the writes still run on top of the old
                                // rows.
                                TableUtils.clearTable(getConnectionSource(), _class);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        if (list != null) {
                            for (T item : list) {
                                try {
                                    // Each item is inserted or updated by its ID. A failing item
                                    // is printed and skipped, so the rest of the list is still
                                    // written.
                                    dao.createOrUpdate(item);
                                } catch (java.sql.SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return null;
                    }
                });
            } catch (Exception e) {
                // Any error that escapes the batch is only printed, so callers cannot tell that
                // the write failed.
                e.printStackTrace();
            }
        }
    }

    public void updateUserLinks(User user) {
        // Wraps the single user in a one-element list and delegates to the list version.
        updateUserLinks(new ArrayList<User>(Arrays.asList(user)));
    }

    public void updateUserLinks(final List<User> users) {
        if (users != null && users.size() > 0) {

            // The first user alone decides whether old link rows are deleted. If that user's
            // locations field is non-null, the links of every user in the list are cleared.
            boolean clear_old = false;
            if (users.get(0).locations != null) {
                clear_old = true;
            }
            List<Long> ids = new ArrayList<Long>();
            for (User u : users) {
                ids.add(u.getId());
            }
            if (clear_old) {
                try {

                    DeleteBuilder<LocationUser, Integer> deleteBuilder = getLocationUserDao().deleteBuilder();
                    // Deletes every location link whose user_id belongs to one of the given users.
                    // A failure is ignored, and the position links are still cleared.
                    deleteBuilder.where().in("user_id", ids);
                    getLocationUserDao().delete(deleteBuilder.prepare());
                } catch (SQLException e) {
                }

                try {
                    DeleteBuilder<PositionUser, Integer> deleteBuilder = getPositionUserDao().deleteBuilder();
                    deleteBuilder.where().in("user_id", ids);
                    getPositionUserDao().delete(deleteBuilder.prepare());
                } catch (SQLException e) {
                }
            }
            // When clear_old is false, existing links are kept and the rows below are added beside
            // them, so running this twice gives duplicate links.
            try {
                // Runs through the position-user DAO's batch call but also creates location links
                // inside it. Example: a user with position ids [3, 4] and location id [7] gets two
                // PositionUser rows and one LocationUser row.
                getPositionUserDao().callBatchTasks(new Callable<PositionUser>() {
                    @Override
                    public PositionUser call() throws Exception {
                        for (User u : users) {
                            List<Long> pids = u.getPositionIds();
                            for (long pid : pids) {
                                PositionUser pu = new PositionUser(new Position(pid), u);
                                getPositionUserDao().create(pu);
                            }
                            List<Long> lids = u.getLocationIds();
                            for (long lid : lids) {
                                LocationUser lu = new LocationUser(new Location(lid), u);
                                getLocationUserDao().create(lu);
                            }
                        }
                        return null;
                    }
                });
            } catch (Exception e) {
                // An exception from any create stops the remaining links from being created, and
                // it is only printed.
                e.printStackTrace();
            }
        }
    }
}
