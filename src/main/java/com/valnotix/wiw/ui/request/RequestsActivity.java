/*
 * Lists requests in two lists, current and past, and keeps them in step with the server. On each
 * resume a refresh helper sends GET calls for /requests and /swaps, and their success callbacks
 * write the results into the local database. As a registered refresh listener, this activity marks
 * both lists as syncing when a refresh starts. When it ends, the activity re-queries the lists and
 * clears the progress indicator. The two list fragments come either from a two-page ViewPager with
 * tabs or straight from the layout when there is no pager, and the same two fields hold them in
 * both cases.
 */
package com.valnotix.wiw.ui.request;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.astuetz.PagerSlidingTabStrip;
import com.valnotix.core.event.RefreshListener;
import com.valnotix.core.event.Refreshable;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.db.DatabaseHelper;
import com.valnotix.wiw.io.Response;
import com.valnotix.wiw.ui.AbstractAsyncRefreshHelper;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.request.fragment.RequestListFragment;
import com.valnotix.wiw.ui.widget.BaseFragmentPagerAdapter;
import com.valnotix.wiw.util.LogUtils;
import com.valnotix.wiw.util.Resty;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestsActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, RefreshListener
{
    private static final String LOGTAG = RequestsActivity.class.getSimpleName();

    private Object mSyncObserverHandle;
    /**
     * Saved in onCreateOptionsMenu and null until then, which setRefreshActionButtonState checks
     * for.
     */
    private Menu mOptionsMenu;
    private ViewPager mViewPager;
    /**
     * Set either by the pager adapter when it creates page 0 or from the layout in onCreate; the
     * refresh helpers below null-check it because with a pager it stays null until that page is
     * built.
     */
    private RequestListFragment mCurrentRequestsFragment;
    private RequestListFragment mPastRequestsFragment;

    /**
     * Performs the network side of a refresh as two separate GET calls, each with its own params
     * and Resty instance, whose success callbacks copy the response into the database.
     */
    private AbstractAsyncRefreshHelper mRefreshHelper = new AbstractAsyncRefreshHelper()
    {
        @Override
        public void refresh(long aTimeMs)
        {
            final RequestsActivity activity = RequestsActivity.this;

            {
                final JSONObject params = new JSONObject();
                // If a put fails, the error is logged and the request is still sent with whatever
                // params were added before the failure.
                try {
                    params.put("include_open", "true");
                    params.put("limit", 100);
                } catch (JSONException e) {
                    CrashlyticsLog.e(LOGTAG, "Unable to refresh due to a JSONException while constructing request", e);
                }

                final Resty resty = new Resty("/requests", Resty.RequestMethod.GET, params);
                // The call is authenticated with the current user converted to its database model.
                resty.setToken(CynoVioApplication.convertUserToDatabaseModel(activity.getApp().getUser_2()));
                resty.execute(new Resty.OnResultCallback<Response>()
                {
                    @Override
                    public void onSuccess(Response resp)
                    {
                        final DatabaseHelper db = getDatabaseHelper();
                        // The requests list is written with the flag true, while the users,
                        // positions, locations and messages that come with the response are
                        // written with false.
                        db.updateAllRequests(resp.getRequests(), true);
                        db.updateAllUsers(resp.getUsers(), false);
                        db.updateAllPositions(resp.getPositions(), false);
                        db.updateAllLocations(resp.getLocations(), false);
                        db.updateAllMessages(resp.getMessages(), false);
                    }
                }, Response.class);
            }

            {
                final JSONObject params = new JSONObject();
                try {
                    params.put("include_open", "true");
                    params.put("limit", 100);
                } catch (JSONException e) {
                    CrashlyticsLog.e(LOGTAG, "Unable to refresh due to a JSONException while constructing request", e);
                }

                final Resty resty = new Resty("/swaps", Resty.RequestMethod.GET, params);
                resty.setToken(CynoVioApplication.convertUserToDatabaseModel(activity.getApp().getUser_2()));
                resty.execute(new Resty.OnResultCallback<Response>()
                {
                    @Override
                    public void onSuccess(Response resp)
                    {
                        final DatabaseHelper db = getDatabaseHelper();
                        // Follows the same pattern as the /requests callback, but swaps are the
                        // main list and shifts are stored as well.
                        db.updateAllSwaps(resp.getSwaps(), true);
                        db.updateAllUsers(resp.getUsers(), false);
                        db.updateAllPositions(resp.getPositions(), false);
                        db.updateAllLocations(resp.getLocations(), false);
                        db.updateAllShifts(resp.getShifts(), false);
                        db.updateAllMessages(resp.getMessages(), false);
                    }
                }, Response.class);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing after super.onCreate, returning here skips layout,
        // pager and listener setup entirely.
        if (isFinishing())
        {
            return;
        }

        CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);

        // Registered here and removed in onDestroy, so the helper's callbacks reach this activity
        // only during its lifetime.
        mRefreshHelper.addRefreshListener(this);

        setContentView(R.layout.activity_requests);
        final FragmentManager fm = getSupportFragmentManager();

        mViewPager = (ViewPager)findViewById(R.id.request_pager);
        // The layout decides the mode: with a pager, the adapter creates the fragments when pages
        // are built; without one, both lists are fragments declared in the layout and their type
        // is set directly.
        if (mViewPager != null)
        {
            mViewPager.setAdapter(new RequestPagerAdapter(getSupportFragmentManager()));
            mViewPager.setOnPageChangeListener(this);
            mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.schedule_page_margin_width));
            PagerSlidingTabStrip tabs = (PagerSlidingTabStrip)findViewById(R.id.tabs);
            tabs.setViewPager(mViewPager);

            // Zero elevation leaves the action bar without a shadow above the tab strip.
            getSupportActionBar().setElevation(0);
        }
        else
        {
            mCurrentRequestsFragment = (RequestListFragment)fm.findFragmentById(R.id.fragment_current_requests);
            mCurrentRequestsFragment.type = RequestListFragment.Type.CURRENT;
            mPastRequestsFragment = (RequestListFragment)fm.findFragmentById(R.id.fragment_old_requests);
            mPastRequestsFragment.type = RequestListFragment.Type.OLD;
        }

        final String homeScreenLabel = getString(R.string.title_activity_requests);
        LogUtils.LOGD("Tracker", homeScreenLabel);
        setTitle(homeScreenLabel);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        mRefreshHelper.removeRefreshListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) { }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onWillRefresh(Refreshable refreshable)
    {
        // Called when a refresh starts; it shows the progress view in the menu and marks both
        // lists as syncing.
        setRefreshActionButtonState(true);
    }

    @Override
    public void onRefresh(Refreshable refreshable, long timeMs)
    {
        // The lists are re-queried first so they show the newly stored data, and then the syncing
        // state is cleared.
        refreshViews();
        setRefreshActionButtonState(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);

        mOptionsMenu = menu;
        getMenuInflater().inflate(R.menu.requests, menu);

        // Links the search action view to this activity's searchable configuration; nothing
        // happens if the menu has no search item or the item has no action view.
        setupSearchMenuItem(menu);

        return true;
    }

    private void setupSearchMenuItem(Menu menu)
    {
        final MenuItem searchItem = menu.findItem(R.id.menu_search);
        if (searchItem != null)
        {
            final SearchView searchView = (SearchView)(searchItem.getActionView());

            if (searchView != null)
            {
                final SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = true;
        switch (item.getItemId())
        {
        case R.id.menu_add:
            // Opens the request creation screen; the lists are not touched here, but returning to
            // this activity runs onResume, which schedules a new refresh.
            Intent intent = new Intent(this, RequestCreateActivity.class);
            startActivity(intent);
            break;
        default:
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Stop listening for sync status changes
        if (mSyncObserverHandle != null)
        {
            ContentResolver.removeStatusChangeListener(mSyncObserverHandle);
            mSyncObserverHandle = null;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Every return to the foreground starts a new server refresh, including the first one
        // after onCreate.
        mRefreshHelper.scheduleRefresh();
    }

    /**
     * Set the state of the Refresh button. If a sync is active, turn on the ProgressBar widget.
     * Otherwise, turn it off.
     *
     * @param refreshing True if an active sync is occuring, false otherwise
     */
    public void setRefreshActionButtonState(boolean refreshing)
    {
        // The fragments are updated even before the options menu exists, because only the menu
        // step below depends on mOptionsMenu.
        setRefreshing(refreshing);

        if (mOptionsMenu == null)
        {
            return;
        }

        final MenuItem refreshItem = mOptionsMenu.findItem(R.id.menu_refresh);
        if (refreshItem != null)
        {
            if (refreshing)
            {
                // The refresh item's icon is replaced by an indeterminate progress layout, and
                // passing null removes that action view again.
                refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
            }
            else
            {
                refreshItem.setActionView(null);
            }
        }
    }

    private void setRefreshing(boolean syncing)
    {
        if (mCurrentRequestsFragment != null)
        {
            mCurrentRequestsFragment.setSyncing(syncing);
        }

        if (mPastRequestsFragment != null)
        {
            mPastRequestsFragment.setSyncing(syncing);
        }
    }

    private void refreshViews()
    {
        if (mCurrentRequestsFragment != null)
        {
            // Each non-null fragment reloads its list; a page the pager has not built yet is
            // skipped.
            mCurrentRequestsFragment.queryRequests();
        }

        if (mPastRequestsFragment != null)
        {
            mPastRequestsFragment.queryRequests();
        }
    }

    @Override
    public int getFragmentContainerID() {
        // Throws on every call, including in the layout without a pager, so any caller that needs
        // a single container fails at once.
        throw new UnsupportedOperationException("Retrieval of current fragment container ID is not supported within a ViewPager activity");
    }

    /**
     * Supplies the two pages and stores each fragment it creates in the activity's fields, so that
     * refresh and syncing calls reach it.
     */
    private class RequestPagerAdapter extends BaseFragmentPagerAdapter
    {
        public RequestPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            final Bundle args = new Bundle();
            final Resources res = getResources();

            Fragment fragment = null;
            switch (position)
            {
                case 0:
                    mCurrentRequestsFragment = new RequestListFragment();
                    // The list type is passed as its enum ordinal under "type" for the fragment to
                    // read back.
                    args.putInt("type", RequestListFragment.Type.CURRENT.ordinal());
                    mCurrentRequestsFragment.setArguments(args);
                    mCurrentRequestsFragment.setTitle(res.getString(R.string.title_current_requests));
                    fragment = mCurrentRequestsFragment;
                    break;
                case 1:
                    mPastRequestsFragment = new RequestListFragment();
                    args.putInt("type", RequestListFragment.Type.OLD.ordinal());
                    mPastRequestsFragment.setArguments(args);
                    mPastRequestsFragment.setTitle(res.getString(R.string.title_old_requests));
                    fragment = mPastRequestsFragment;
                    break;
            }

            // Only positions 0 and 1 build a fragment; any other position would return null.
            return fragment;
        }

        @Override
        public int getCount()
        {
            // This count must stay in step with the cases handled in getItem.
            return 2;
        }
    }
}
