package com.valnotix.wiw.ui;

import android.os.AsyncTask;

import com.valnotix.core.timing.RefreshHelper;

import java.util.Date;

public abstract class AbstractAsyncRefreshHelper extends RefreshHelper {
    /**
     * The last time we refreshed
     */
    private Date mLastRefreshTime;

    /**
     * If set, the next refresh happens immediately instead of waiting for our delay period.
     */
    private boolean mShouldForceRefresh = false;

    /**
     * Returns true at most once per 600 seconds unless a forced refresh is pending. A true result
     * records the current clock time, not aTimeMs, as the last refresh. For example, 300 s after
     * the last refresh gives false, and 600 s gives true.
     */
    public boolean isTimeToRefresh(long aTimeMs) {
        // If we don't have a refresh time we should refresh immediately
        if (mLastRefreshTime != null) {
            // Under 10 minutes between calls, don't do it
            Date curSyncTime = new Date(aTimeMs);
            // Integer division truncates, so 599.9 s counts as 599 and is still too soon.
            if ((curSyncTime.getTime() - mLastRefreshTime.getTime()) / 1000 < 600) {
                if (!shouldForceRefresh()) {
                    return false;
                }
            }
        }

        // This refresh counts
        mLastRefreshTime = new Date();
        return true;
    }

    public void setShouldForceRefresh(boolean aForce) {
        mShouldForceRefresh = aForce;
    }

    public boolean shouldForceRefresh() {
        return mShouldForceRefresh;
    }

    @Override
    public void scheduleRefresh() {
        // onPreExecute and onPostExecute run on the UI thread, so listeners are notified there.
        // The time check and refresh run in the background.
        AsyncTask<Long, Void, Void> task = new AsyncTask<Long, Void, Void>() {
            @Override
            protected void onPreExecute() {
                notifyWillRefresh();
            }

            @Override
            protected Void doInBackground(Long... aTimeMs) {
                if (isTimeToRefresh(System.currentTimeMillis())) {
                    refresh(aTimeMs[0]);
                }

                // The force flag is cleared after one attempt, whether or not the refresh ran.
                if (shouldForceRefresh()) {
                    setShouldForceRefresh(false);
                }

                // This doesn't get used anyway
                return null;
            }

            @Override
            protected void onPostExecute(Void aResult) {
                notifyRefresh();
            }

        };

        // First param is the current time
        task.execute(Long.valueOf(System.currentTimeMillis()));
    }
}
