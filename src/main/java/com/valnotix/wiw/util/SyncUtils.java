/*
 * Throttles and runs syncs of locations, positions, users and sites from the API into the local
 * database through Resty. Five static timestamps, all starting at the epoch so the first call
 * always goes through, record when each sync last started. A call inside its interval only invokes
 * onFinish. syncAll fetches all four lists in one batch POST and resets every timestamp, which
 * also holds off the per-type updates. updatePositions, updateLocations, updateUsers and
 * updateSites each GET one list. Resty results are forwarded to the caller's SyncCallback, and on
 * success the database is written first.
 */
package com.valnotix.wiw.util;

import android.util.Log;

import com.valnotix.core.model.User;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.db.DatabaseHelper;
import com.valnotix.wiw.io.BatchResponse;
import com.valnotix.wiw.io.Response;
import com.valnotix.wiw.ui.BaseActivity;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

public class SyncUtils {

    /**
     * 15 * 60 * 1000 = 900000 ms, the gap syncAll needs between runs.
     */
    public static final int SYNC_INTERVAL = 15 * 60 * 1000;
    /**
     * 6 * 60 * 1000 = 360000 ms, the gap each per-type update needs.
     */
    public static final int OBJECT_SYNC_INTERVAL = 6 * 60 * 1000;

    /**
     * final fixes only the reference; setTime changes these shared values. Epoch 0 makes the first
     * check pass, because now minus 0 exceeds either interval.
     */
    public static final Date _last_sync = new Date(0);
    public static final Date _last_user_sync = new Date(0);
    public static final Date _last_position_sync = new Date(0);
    public static final Date _last_location_sync = new Date(0);
    public static final Date _last_site_sync = new Date(0);

    /**
     * By default onError logs a non-empty error string and onException prints the stack trace; the
     * others do nothing. Calls arrive on Resty's worker thread.
     */
    public static class SyncCallback {
        public void onComplete(Response resp) {}
        public void onError(Response resp) { if (resp != null && StringUtils.isNotEmpty(resp.error)) { Log.e("RESPONSE_ERROR", resp.error); } }
        public void onException(Exception e) { e.printStackTrace(); }
        public void onFinish() {}
    }

    public static void syncAll(final DatabaseHelper db, final SyncCallback callback) {

        long now = Calendar.getInstance().getTimeInMillis();
        // With the last sync 10 minutes ago, 600000 < 900000, so it reports onFinish and sends no
        // request.
        if ((now-_last_sync.getTime()) < SYNC_INTERVAL) {
            callback.onFinish();
        } else {
            // update time
            _last_sync.setTime(now);
            // Stamping happens before the request, so a failed batch still blocks retries until
            // the interval passes. Stamping the per-type times too keeps them from refetching the
            // same lists right after.
            _last_user_sync.setTime(now);
            _last_position_sync.setTime(now);
            _last_location_sync.setTime(now);
            _last_site_sync.setTime(now);

            // The sub-request order fixes the indices used in onSuccess: 0 locations, 1 positions,
            // 2 users, 3 sites. Reordering here means changing those indices.
            JSONArray params = Resty.buildBatchParams(
                    new Resty.BatchRequestParam("/locations", Resty.RequestMethod.GET),
                    new Resty.BatchRequestParam("/positions", Resty.RequestMethod.GET),
                    new Resty.BatchRequestParam("/users", Resty.RequestMethod.GET),
                    new Resty.BatchRequestParam("/sites", Resty.RequestMethod.GET)
            );

            // The JSONArray payload is sent as the POST body.
            Resty rest = new Resty("/batch", Resty.RequestMethod.POST, params);
            // onException is forwarded here, as in the single-type updates; Resty still calls
            // onFinish afterwards.
            rest.execute(new Resty.OnResultCallback<BatchResponse>() {
                @Override
                public void onSuccess(BatchResponse resp) {
                    // Runs on the AsyncTask worker thread, so these database writes happen off the
                    // UI thread and before onComplete.
                    db.updateAllLocations(resp.getResponse(0).getLocations(), true);
                    db.updateAllPositions(resp.getResponse(1).getPositions(), true);
                    db.updateAllUsers(resp.getResponse(2).getUsers(), true);
                    db.updateAllSites(resp.getResponse(3).getSites(), true);

                    callback.onComplete(resp);
                }
                @Override
                public void onError(BatchResponse resp) {
                    callback.onError(resp);
                }
                @Override
                public void onException(Exception e) {
                    callback.onException(e);
                }
                @Override
                public void onFinish() {
                    callback.onFinish();
                }
            }, BatchResponse.class);
        }

    }

    /**
     * Copies the location and position ids from the stored database row onto the application's
     * in-memory user, then saves that user back. If no row exists or the query throws
     * SQLException, the user is left as it was.
     */
    public static void updateCurrentUser(final DatabaseHelper db, final BaseActivity activity) {
        CynoVioBaseApplication app = CynoVioBaseApplication.getInstance();
        User user = app.getUser_2();

        com.valnotix.wiw.db.models.User sqlUser = null;
        try {
            sqlUser = (com.valnotix.wiw.db.models.User) db.getUserDao().queryForId(user.getId());
            if (sqlUser != null) {
                user.setLocationIds(sqlUser.getLocationIds());
                user.setPositionIds(sqlUser.getPositionIds());
                app.setUser(user);
            }
        } catch (SQLException e) {}
    }

    public static void updatePositions(final DatabaseHelper db, final SyncCallback callback) {
        long now = Calendar.getInstance().getTimeInMillis();
        // With the last position sync 4 minutes ago, 240000 < 360000, so only onFinish runs.
        if ((now-_last_position_sync.getTime()) < OBJECT_SYNC_INTERVAL) {
            callback.onFinish();
        } else {
            // update time
            _last_position_sync.setTime(now);

            // A GET with the default empty parameters, so the URL carries no query string.
            Resty rest = new Resty("/positions/");
            rest.execute(new Resty.OnResultCallback<Response>() {
                @Override
                public void onSuccess(Response resp) {
                    // Runs on the worker thread; the stored positions are updated from the
                    // response before onComplete.
                    db.updateAllPositions(resp.getPositions(), true);
                    callback.onComplete(resp);
                }
                @Override
                public void onError(Response resp) {
                    callback.onError(resp);
                }
                @Override
                public void onException(Exception e) {
                    callback.onException(e);
                }
                @Override
                public void onFinish() {
                    callback.onFinish();
                }
            });
        }
    }

    public static void updateLocations(final DatabaseHelper db, final SyncCallback callback) {
        long now = Calendar.getInstance().getTimeInMillis();
        // Same gate as updatePositions, with its own timestamp, so a recent position sync doesn't
        // block this one.
        if ((now-_last_location_sync.getTime()) < OBJECT_SYNC_INTERVAL) {
            callback.onFinish();
        } else {
            // update time
            _last_location_sync.setTime(now);

            Resty rest = new Resty("/locations/");
            rest.execute(new Resty.OnResultCallback<Response>() {
                @Override
                public void onSuccess(Response resp) {
                    // Runs on the worker thread; the database is updated before the caller hears
                    // onComplete.
                    db.updateAllLocations(resp.getLocations(), true);
                    callback.onComplete(resp);
                }
                @Override
                public void onError(Response resp) {
                    callback.onError(resp);
                }
                @Override
                public void onException(Exception e) {
                    callback.onException(e);
                }
                @Override
                public void onFinish() {
                    callback.onFinish();
                }
            });
        }
    }

    public static void updateUsers(final DatabaseHelper db, final SyncCallback callback) {
        long now = Calendar.getInstance().getTimeInMillis();
        if ((now-_last_user_sync.getTime()) < OBJECT_SYNC_INTERVAL) {
            callback.onFinish();
        } else {
            // update time
            _last_user_sync.setTime(now);

            Resty rest = new Resty("/users/");
            rest.execute(new Resty.OnResultCallback<Response>() {
                @Override
                public void onSuccess(Response resp) {
                    // The single-type path passes false here, where syncAll passes true for the
                    // same users list.
                    db.updateAllUsers(resp.getUsers(), false);
                    callback.onComplete(resp);
                }
                @Override
                public void onError(Response resp) {
                    callback.onError(resp);
                }
                @Override
                public void onException(Exception e) {
                    callback.onException(e);
                }
                @Override
                public void onFinish() {
                    callback.onFinish();
                }
            });
        }
    }

    public static void updateSites(final DatabaseHelper db, final SyncCallback callback) {
        long now = Calendar.getInstance().getTimeInMillis();
        // Uses the site timestamp; syncAll also resets it, so a full sync holds this off for 6
        // minutes.
        if ((now-_last_site_sync.getTime()) < OBJECT_SYNC_INTERVAL) {
            callback.onFinish();
        } else {
            // update time
            _last_site_sync.setTime(now);

            Resty rest = new Resty("/sites/");
            rest.execute(new Resty.OnResultCallback<Response>() {
                @Override
                public void onSuccess(Response resp) {
                    // As with users, the flag is false here, while the batch path passes true.
                    db.updateAllSites(resp.getSites(), false);
                    callback.onComplete(resp);
                }
                @Override
                public void onError(Response resp) {
                    callback.onError(resp);
                }
                @Override
                public void onException(Exception e) {
                    callback.onException(e);
                }
                @Override
                public void onFinish() {
                    callback.onFinish();
                }
            });
        }
    }
}
