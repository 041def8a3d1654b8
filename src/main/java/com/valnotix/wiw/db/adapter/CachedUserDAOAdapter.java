/*
 * Caches the server's user list in the local database. A refresh sends a GET to /users with
 * include_pending set. The success callback stores the users and, when the response carries them,
 * positions and locations. The finish callback releases the mRefreshLock latch and notifies
 * listeners. waitForRefresh registers a one-shot listener with its own latch, schedules a refresh
 * and blocks on that latch. getAll returns the stored users and schedules a refresh each time.
 */
package com.valnotix.wiw.db.adapter;

import android.content.Context;

import com.valnotix.core.event.RefreshListener;
import com.valnotix.core.event.Refreshable;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.db.DatabaseHelper;
import com.valnotix.wiw.db.models.User;
import com.valnotix.wiw.io.Response;
import com.valnotix.wiw.util.Resty;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CachedUserDAOAdapter
 *
 * Represents a cached DAO Adapter of Users
 */
public class CachedUserDAOAdapter implements CachedDAOAdapter<User> {

    private static final String LOGTAG =
        CachedUserDAOAdapter.class.getSimpleName();

    private Context mContext;

    /**
     * Plain list. Notifications walk a copy of it, so a listener can remove itself inside
     * onRefresh.
     */
    private List<RefreshListener> mRefreshListeners =
        new ArrayList<RefreshListener>();

    /**
     * Null until the first refresh, count 1 during a refresh, and 0 after it.
     */
    private CountDownLatch mRefreshLock;

    /**
     * Building the adapter starts no refresh. The first refresh comes from getAll or
     * waitForRefresh.
     */
    public CachedUserDAOAdapter(Context aContext) {

        mContext = aContext;

    }

    /**
     * Uses the application instance as the context.
     */
    public CachedUserDAOAdapter() {

        this(CynoVioBaseApplication.getInstance());

    }

    @Override
    public void waitForRefresh() throws InterruptedException {

        // A negative timeout means wait with no limit.
        waitForRefresh(-1, TimeUnit.SECONDS);

    }

    @Override
    public void waitForRefresh(long aTimeout, TimeUnit aUnit) throws InterruptedException {

        final CountDownLatch localRefreshLock = new CountDownLatch(1);
        RefreshListener listener = new RefreshListener() {
            @Override
            public void onWillRefresh(Refreshable aSource) {
            }

            @Override
            public void onRefresh(Refreshable aSource, long aTimeMs) {
                localRefreshLock.countDown();
                removeRefreshListener(this);
            }

        };

        // Registered before the refresh is scheduled, so the end of the refresh it triggers
        // reaches it.
        addRefreshListener(listener);

        scheduleRefresh();
        // The result of the timed await is ignored, so a timeout returns normally.
        if (aTimeout < 0)
            localRefreshLock.await();
        else
            localRefreshLock.await(aTimeout, aUnit);

    }

    /**
     * Returns the stored users, or an empty list after an SQLException, then schedules a refresh.
     */
    @Override
    public List<User> getAll() {

        List<User> users = new ArrayList<User>();

        try {

            users = DatabaseHelper.getDatabaseHelper(mContext).getUserDao().queryForAll();

        } catch (SQLException e) {

            CrashlyticsLog.w(LOGTAG, "SQLException encountered during getAll(): " + e.getMessage());

        }

        scheduleRefresh();

        return users;

    }

    @Override
    public boolean isRefreshInProgress() {

        return (mRefreshLock != null && mRefreshLock.getCount() > 0);

    }

    @Override
    public void scheduleRefresh() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                refresh(System.currentTimeMillis());

            }
        }).run();

    }

    /**
     * The aTimeMs argument is unused. If a refresh is already in progress, this call only logs.
     */
    @Override
    public void refresh(final long aTimeMs) {

        if (!isRefreshInProgress()) {

            // Set before the request, so isRefreshInProgress reports true until onFinish releases
            // it.
            mRefreshLock = new CountDownLatch(1);

            JSONObject json = new JSONObject();

            try {

                // The flag is sent as the string "true", not as a JSON boolean.
                json.put("include_pending", "true");

            } catch (JSONException ex) {

                CrashlyticsLog.wtf(LOGTAG, "Exception occurred while creating json object during user database refresh");

            }

            Resty api = new Resty("/users", Resty.RequestMethod.GET, json);

            // execute the api
            api.execute(new Resty.OnResultCallback<com.valnotix.wiw.io.Response>() {

                @Override
                public void onSuccess(com.valnotix.wiw.io.Response aResponse) {

                    DatabaseHelper db =
                        DatabaseHelper.getDatabaseHelper(mContext);

                    // Users are always written. Positions and locations are written only when the
                    // response is non-null for them, so those tables stay unchanged when they are
                    // absent.
                    db.updateAllUsers(aResponse.getUsers(), true);
                    if (aResponse.getPositions() != null)
                        db.updateAllPositions(aResponse.getPositions(), true);
                    if (aResponse.getLocations() != null)
                        db.updateAllLocations(aResponse.getLocations(), true);
                }

                @Override
                public void onFinish() {

                    // The latch is released before listeners are told, so they already see no
                    // refresh in progress.
                    mRefreshLock.countDown();

                    // iterate over a copy, listeners may remove themselves
                    for (RefreshListener listener : new ArrayList<RefreshListener>(mRefreshListeners)) {

                        listener.onRefresh(CachedUserDAOAdapter.this, System.currentTimeMillis());

                    }

                }

            }, com.valnotix.wiw.io.Response.class);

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



}
