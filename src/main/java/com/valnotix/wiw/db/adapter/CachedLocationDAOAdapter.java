/*
 * Keeps the local location table in step with the server and hands out its stored rows. Each
 * refresh runs on a new thread. It waits until a signed-in user exists, fetches that user's
 * locations through the REST API and, in the callback, passes them to DatabaseHelper, releases the
 * refresh latch and notifies registered listeners. The mRefreshLock latch is the shared
 * in-progress flag: tryStartRefresh sets it under a lock, so a second refresh cannot start while
 * one is running. waitForRefresh waits on the same listener list with its own one-shot latch, and
 * getAll reads the database and schedules a refresh on every call.
 */
package com.valnotix.wiw.db.adapter;

import android.content.Context;
import android.util.Log;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.event.RefreshListener;
import com.valnotix.core.event.Refreshable;
import com.valnotix.core.model.LocationList;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.db.DatabaseHelper;
import com.valnotix.wiw.db.models.Location;
import com.valnotix.wiw.db.models.User;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * CachedLocationDAOAdapter
 *
 * Represents a cached DAO Adapter of Locations
 */
public class CachedLocationDAOAdapter implements CachedDAOAdapter<Location> {

    private static final String LOGTAG =
        CachedLocationDAOAdapter.class.getSimpleName();

    /**
     * Application instance, used only to look up the DatabaseHelper.
     */
    private Context mContext;

    /**
     * Listeners told when a refresh ends. The copy-on-write list lets waitForRefresh listeners add
     * and remove themselves from other threads while a callback is walking the list.
     */
    private List<RefreshListener> mRefreshListeners =
        new CopyOnWriteArrayList<RefreshListener>();

    /**
     * Null before the first refresh, count 1 while a refresh runs, and 0 once it has ended. It is
     * volatile so that a latch replaced on one thread is seen by isRefreshInProgress on the
     * others.
     */
    private volatile CountDownLatch mRefreshLock;

    /**
     * Starts a background refresh as soon as the adapter is built, so the cache starts filling
     * before the first getAll.
     */
    public CachedLocationDAOAdapter() {

        mContext = CynoVioBaseApplication.getInstance();

        scheduleRefresh();

    }

    /**
     * Returns what the last completed refresh stored, then schedules another refresh. An
     * SQLException gives an empty list instead of an exception, so callers that need current data
     * should call waitForRefresh first.
     */
    @Override
    public List<Location> getAll() {

        List<Location> locations = new ArrayList<Location>();

        try {

            locations = DatabaseHelper.getDatabaseHelper(mContext).getLocationDao().queryForAll();

        } catch (SQLException e) {

            CrashlyticsLog.w(LOGTAG, "SQLException encountered during getAll(): " + e.getMessage());

        }

        // Every read starts a thread. If a refresh is already running, that thread only logs and
        // exits inside refresh.
        scheduleRefresh();

        return locations;

    }

    @Override
    public void waitForRefresh() throws InterruptedException {

        // A negative timeout means wait with no limit.
        waitForRefresh(-1, TimeUnit.SECONDS);

    }

    /**
     * The boolean from the timed await is ignored, so a timeout returns normally, just as a
     * finished refresh does. Only an interruption reaches the caller, as InterruptedException.
     */
    @Override
    public void waitForRefresh(long aTimeout, TimeUnit aUnit) throws InterruptedException {

        // A new latch per call, so this waiter is released by the first refresh that ends (with
        // success or failure) after it registers.
        final CountDownLatch localRefreshLock = new CountDownLatch(1);
        RefreshListener listener = new RefreshListener() {
            @Override
            public void onWillRefresh(Refreshable aSource) {
            }

            @Override
            public void onRefresh(Refreshable aSource, long aTimeMs) {
                localRefreshLock.countDown();
                // Each listener removes itself after one notification. Both callbacks iterate over
                // a copy, so removing mid-loop is allowed.
                removeRefreshListener(this);
            }

        };

        // The listener is registered before the refresh is scheduled, so a refresh that ends
        // quickly still finds it. If a refresh is already running, no new one starts and the
        // running one releases this waiter.
        addRefreshListener(listener);

        scheduleRefresh();
        try {
            if (aTimeout < 0)
                localRefreshLock.await();
            else
                localRefreshLock.await(aTimeout, aUnit);
        } finally {
            // Also runs after a timeout or interrupt, so abandoned listeners do not pile up.
            // Removing a listener that already removed itself has no effect.
            removeRefreshListener(listener);
        }

    }

    /**
     * Every call spawns a thread. Duplicate refreshes are filtered in refresh through
     * tryStartRefresh, not here.
     */
    @Override
    public void scheduleRefresh() {

        new Thread(new Runnable() {

            @Override
            public void run() {

                refresh(System.currentTimeMillis());

            }
        }).start();

    }

    /**
     * The aTimeMs argument is not read.
     */
    @Override
    public void refresh(long aTimeMs) {

        // Only the caller that wins the latch goes on; the others fall through to the log line
        // below.
        if (tryStartRefresh()) {


            // The latch stays claimed while this loop polls every 100 ms, so other refresh calls
            // return at once until a user appears.
            com.valnotix.wiw.db.models.User currentUser =
                CynoVioBaseApplication.convertUserToDatabaseModel(CynoVioBaseApplication.getInstance().getUser_2());
            // wait until a user is available
            while (currentUser == null) {

                try {

                    Thread.sleep(100);
                    currentUser =
                        CynoVioBaseApplication.convertUserToDatabaseModel(CynoVioBaseApplication.getInstance().getUser_2());

                } catch (InterruptedException e) {

                    Log.e(LOGTAG, "Interrupted while waiting for adapter refresh to complete", e);

                    // Releases the latch so a later refresh can start. Listeners are not notified
                    // on this path, so a waitForRefresh caller is released only by its timeout or
                    // by a later refresh.
                    mRefreshLock.countDown();

                    return;

                }

            }
            // Effectively final copy so the anonymous callback can read the user.
            final com.valnotix.wiw.db.models.User finalCurrentUserCopy = currentUser;

            CynoVioRestAdapter.getApi().listLocations(currentUser.getToken(),
                                                        currentUser.getId(),
                                                        new Callback<LocationList>() {
                                                            @Override
                                                            public void success(LocationList aLocationList,
                                                                                retrofit.client.Response aResponse) {

                                                                DatabaseHelper _db =
                                                                    DatabaseHelper
                                                                        .getDatabaseHelper(mContext);

                                                                List<Location> dbLocations = new ArrayList<Location>();
                                                                // Filter example: an employee with location IDs 3
                                                                // and 7 who receives locations 3, 5 and 7 keeps 3
                                                                // and 7. Any other role keeps all three.
                                                                for (com.valnotix.core.model.Location l :
                                                                     aLocationList.getLocations().values()) {
                                                                    StringBuffer avabLocs = new StringBuffer();
                                                                    for (Long lId :
                                                                         finalCurrentUserCopy.getLocationIds())
                                                                        avabLocs.append(lId.toString()+" ");

                                                                    // employees only get the locations assigned to them
                                                                    if ((finalCurrentUserCopy.getRoleType() ==
                                                                         User.Role.EMPLOYEE) &&
                                                                         (!finalCurrentUserCopy.getLocationIds().contains(l.getId()))) {
                                                                        continue;
                                                                    }


                                                                    // ormlite compatibility
                                                                    Location dbLoc =
                                                                         new Location(l.getJSONObject());

                                                                    dbLocations.add(dbLoc);

                                                                }


                                                                // The whole filtered list is handed to
                                                                // DatabaseHelper in one call.
                                                                _db.updateAllLocations(dbLocations, true);

                                                                // The latch is released before listeners run, so
                                                                // isRefreshInProgress already reports false and a
                                                                // listener may start the next refresh.
                                                                mRefreshLock.countDown();

                                                                // iterate over a copy, listeners may remove themselves
                                                                for (RefreshListener listener :
                                                                     new ArrayList<RefreshListener>(mRefreshListeners)) {

                                                                    listener.onRefresh(CachedLocationDAOAdapter.this, System.currentTimeMillis());

                                                                }

                                                            }

                                                            @Override
                                                            public void failure(RetrofitError aError) {

                                                                // On failure the cache is left as it was, but the
                                                                // refresh has ended: the latch is released and
                                                                // listeners, including waiters from waitForRefresh,
                                                                // are notified as after a successful refresh.
                                                                CrashlyticsLog.e(LOGTAG, "Encountered exception while trying to update local location database cache: " + aError.getMessage(), aError.getCause());

                                                                mRefreshLock.countDown();

                                                                for (RefreshListener listener :
                                                                     new ArrayList<RefreshListener>(mRefreshListeners)) {

                                                                    listener.onRefresh(CachedLocationDAOAdapter.this, System.currentTimeMillis());

                                                                }

                                                            }
                                                        });


        } else {

            CrashlyticsLog.d(LOGTAG, "There appears to already be a refresh in progress");

        }

    }

    @Override
    public void addRefreshListener(RefreshListener aListener) {

        mRefreshListeners.add(aListener);

    }

    @Override
    public void removeRefreshListener(RefreshListener aListener) {

        mRefreshListeners.remove(aListener);

    }

    @Override
    public void removeAllRefreshListeners() {

        mRefreshListeners.clear();

    }

    /**
     * False before the first refresh, while the latch is still null, and again after each refresh
     * ends.
     */
    @Override
    public boolean isRefreshInProgress() {

        return (mRefreshLock != null && mRefreshLock.getCount() > 0);

    }

    /**
     * Being synchronized makes the check and the new latch a single step. Without it, two threads
     * could both see no refresh in progress and both call the API.
     */
    private synchronized boolean tryStartRefresh() {

        if (isRefreshInProgress())
            return false;
        mRefreshLock = new CountDownLatch(1);
        return true;

    }

}
