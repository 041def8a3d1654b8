/*
 * Shows a paged schedule screen in a ViewPager with a tab strip, but first forwards any launch
 * intent that carries a "type" and an "id" to NotificationHandlerActivity. onCreate wires up the
 * pager, registers for EventBus events and, on a fresh start, registers the device for GCM push
 * and reports the registration id to the REST API through an RxJava subscription that onDestroy
 * cancels. Selecting pages 0, 1 or 2 switches the action bar between a plain title and a location
 * spinner filled by queryLocations. The spinner's selection is stored on the application and
 * broadcast as a RefreshEvent. runSync allows one unforced refresh per ten minutes on each of two
 * clocks, and shows progress on the refresh item until a RefreshCompleteEvent arrives.
 */
package com.valnotix.wiw.ui.scheduler;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.Gson;
import com.valnotix.core.api.CynoVioRestAPI;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.DeviceRequestBody;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.LocationList;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.db.models.Account;
import com.valnotix.wiw.db.models.Request;
import com.valnotix.wiw.db.models.Shift;
import com.valnotix.wiw.db.models.Swap;
import com.valnotix.wiw.gcm.NotificationHandlerActivity;
import com.valnotix.wiw.io.RefreshCompleteEvent;
import com.valnotix.wiw.io.RefreshEvent;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.scheduler.adapter.SchedulerPagerAdapter;
import com.valnotix.wiw.ui.shift.ShiftDetailActivity;
import com.valnotix.wiw.ui.shift.fragment.ShiftListFragment;
import com.valnotix.wiw.ui.widget.AllLocationListAdapter;
import com.valnotix.wiw.util.LogUtils;
import com.valnotix.wiw.util.UriUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Listens to pager page changes to reconfigure the action bar, and receives shift list callbacks
 * so that list refreshes force a sync.
 */
public class ScheduleActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, ShiftListFragment.OnShiftListAction {
    private static final String LOGTAG = ScheduleActivity.class.getSimpleName();

    /**
     * Kept from onCreateOptionsMenu so setRefreshActionButtonState can reach the refresh item;
     * while it is null, refresh state changes are dropped.
     */
    private Menu mOptionsMenu;
    /**
     * Core-model user captured in onCreate; queryLocations checks its role and registerGCMClient
     * sends its token and id.
     */
    private User mUser;

    private ViewPager mViewPager;
    private AllLocationListAdapter mAdapter;
    private Account mAccount;

    /**
     * Sync clock for the location page, or for the case with no pager; last_sync_now serves pages
     * 0 and 2. Both start null, so the first runSync on each clock always goes ahead.
     */
    private Date last_sync;
    private Date last_sync_now;
    /**
     * Replaced by the calendar passed to onListRefresh.
     */
    private Calendar day = Calendar.getInstance();

    /**
     * Holds the device registration request so onDestroy can cancel it; it stays null when no
     * request was started.
     */
    private Subscription gcmRegisterSubscription;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        this.mAdapter = new AllLocationListAdapter(this);
        mAccount = getApp().getAccount();
        mUser = CynoVioApplication.getInstance().getUser_2();

        // Registration happens before the redirect check, so an instance that finishes at once
        // still reaches onDestroy, which unregisters; it is also needed for
        // onEvent(RefreshCompleteEvent) to be delivered.
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            setTitle(getString(R.string.title_my_schedule));
        }

        // When the intent names an item, the handler activity has already been started and this
        // one finishes without building its UI; the isFinishing check skips setup if finishing was
        // requested some other way.
        if (objectRedirected(this.getIntent())) {
            finish();
        } else if (!isFinishing()) {

            if (getApp().getUser_2() != null) {
                CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
            } else {
                CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
            }

            // Layouts without a pager skip tab and action bar setup; getPagerIndex then returns -1
            // and runSync uses the location clock.
            mViewPager = (ViewPager) findViewById(R.id.schedule_pager);
            if (mViewPager != null) {
                SchedulerPagerAdapter pagerAdapter = new SchedulerPagerAdapter(getSupportFragmentManager(), this);
                mViewPager.setAdapter(pagerAdapter);
                mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.schedule_page_margin_width));
                PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
                // The listener goes on the tab strip rather than the pager because the strip
                // installs its own pager listener in setViewPager and forwards page events to the
                // one given here.
                tabs.setOnPageChangeListener(this);
                tabs.setViewPager(mViewPager);

                ActionBar ab = getSupportActionBar();
                ab.setElevation(0);
            }

            // Only on a fresh start, so recreating the activity does not re-run GCM registration.
            if (savedInstanceState == null) {
                registerGCMClient();
            }

            supportInvalidateOptionsMenu();
        }
    }

    /**
     * Fetches locations on a background thread and keeps the ones the user may see. On the UI
     * thread it then rebuilds the spinner adapter, with an optional all-locations entry first, and
     * restores the stored spinner position.
     */
    public void queryLocations() {
        Thread getLocs = new Thread(new Runnable() {
            @Override
            public void run() {
                CynoVioRestAPI api = CynoVioRestAdapter.getApi();
                // Converts the application's current user to the database model, which supplies
                // the token, id, location ids and role used below.
                final com.valnotix.wiw.db.models.User currentUser =
                        CynoVioApplication.convertUserToDatabaseModel(CynoVioApplication.getInstance().getUser_2());
                String token = currentUser.getToken();
                final long userId = currentUser.getId();

                api.listLocations(token, userId, new Callback<LocationList>() {
                    @Override
                    public void success(LocationList locationList, Response response) {
                        Map<Long, Location> locMap = locationList.getLocations();
                        final ArrayList<com.valnotix.wiw.db.models.Location>
                                locations = new ArrayList<com.valnotix.wiw.db.models.Location>();

                        List<Long> acceptableIds = currentUser.getLocationIds();
                        // A location is kept when the role is MANAGER, when its id is in the
                        // user's location ids, or otherwise when the user is admin. Example: an
                        // employee with ids [3], given response keys 3 and 7, gets only 3; a
                        // manager gets both.
                        for (Long locationId : locMap.keySet()) {
                            if (currentUser.getRoleType() == com.valnotix.wiw.db.models.User.Role.MANAGER
                                    || acceptableIds.contains(locationId)) {
                                locations.add(new com.valnotix.wiw.db.models.Location(locMap.get(locationId).getJSONObject()));
                            } else if (currentUser.isAdmin()) {
                                locations.add(new com.valnotix.wiw.db.models.Location(locMap.get(locationId).getJSONObject()));
                            }
                        }

                        // The list is built off the UI thread, but the adapter and spinner are
                        // only touched on it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared first so repeated calls do not stack duplicate entries.
                                mAdapter.clearList();
                                com.valnotix.wiw.db.models.Location allLocationsItem =
                                        new com.valnotix.wiw.db.models.Location();
                                allLocationsItem.name = getResources().getString(R.string.all_locations);

                                // When the role has EMPLOYEE permission, the all-locations entry
                                // takes position 0 and moves each real location down by one;
                                // stored positions count that entry.
                                if (mUser.getRole().hasPermission(User.Role.EMPLOYEE)) {
                                    mAdapter.addItem(allLocationsItem);
                                }

                                for (com.valnotix.wiw.db.models.Location l : locations) {
                                    mAdapter.addItem(l);
                                }
                                mAdapter.refreshList();

                                // The spinner exists only once page 1 has inflated the custom
                                // action bar view, so it may be missing here.
                                Spinner spinner = (Spinner) findViewById(R.id.schedule_spinner);
                                if (spinner != null) {
                                    spinner.setAdapter(mAdapter);

                                    int myPosition = getApp().getLocationPosition();
                                    // The saved position is restored only if it fits the new list.
                                    // Example: with position 4 saved and three items, the spinner
                                    // keeps its default selection.
                                    if (mAdapter.getCount() > myPosition) {
                                        spinner.setSelection(myPosition);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A failure is only logged, and the spinner keeps its previous contents.
                        Log.e(LOGTAG, "Unable to retrieve locations from rest API: " + error.getMessage(), error.getCause());
                    }
                });
            }
        });
        getLocs.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Handles intents delivered to an existing instance; unlike in onCreate, this activity
        // stays open after forwarding.
        objectRedirected(intent);
    }

    /**
     * For types request, swap, shift, openshift or user (case-insensitive), starts
     * NotificationHandlerActivity with a Uri built from a model holding the id, and returns true.
     * A missing type, an id of 0 or less (an absent extra reads as 0), or any other type starts
     * nothing and returns false.
     */
    private boolean objectRedirected(Intent launchIntent) {
        String type = launchIntent.getStringExtra("type");
        long type_id = launchIntent.getLongExtra("id", 0);

        if (type != null && type_id > 0) {
            Intent intent = null;
            if (type.equalsIgnoreCase("request")) {
                intent = new Intent(this, NotificationHandlerActivity.class);
                Uri itemUri = UriUtils.buildUri(new Request(type_id));
                intent.setData(itemUri);
            } else if (type.equalsIgnoreCase("swap")) {
                intent = new Intent(this, NotificationHandlerActivity.class);
                Uri itemUri = UriUtils.buildUri(new Swap(type_id));
                intent.setData(itemUri);
            } else if (type.equalsIgnoreCase("shift") || type.equalsIgnoreCase("openshift")) {
                intent = new Intent(this, NotificationHandlerActivity.class);
                Uri itemUri = UriUtils.buildUri(new Shift(type_id));
                intent.setData(itemUri);
            } else if (type.equalsIgnoreCase("user")){
                intent = new Intent(this, NotificationHandlerActivity.class);
                Uri itemUri = UriUtils.buildUri(new com.valnotix.wiw.db.models.User(type_id));
                intent.setData(itemUri);
            }

            if (intent != null) {
                // Every forwarded intent carries the "refresh" flag.
                intent.putExtra("refresh", true);
                startActivity(intent);
                return true;
            }
        }

        return false;
    }


    /**
     * Returns quietly when checkDevice throws UnsupportedOperationException. With no stored
     * registration id it asks GCM for one. With an id it sends that id to the REST API and saves
     * the returned device, or unregisters from GCM if the call fails.
     */
    private void registerGCMClient() {
        // GCM
        try {
            GCMRegistrar.checkDevice(getApplicationContext());
        } catch (UnsupportedOperationException e) {
            // device does not support GCM
            return;
        }

        final String regId = GCMRegistrar.getRegistrationId(getApplicationContext());
        if (TextUtils.isEmpty(regId)) {
            // The id is not sent to the server in this call; only the else branch reports it, on a
            // later call once getRegistrationId returns it.
            GCMRegistrar.register(getApplicationContext(), "YOUR_GCM_SENDER_ID");
        } else {
            // This check only logs; the device request below is sent whatever it returns.
            if (GCMRegistrar.isRegisteredOnServer(getApplicationContext())) {
                LogUtils.LOGI(LOGTAG, "Already registered on the GCM server");
            }

            final CynoVioApplication app = (CynoVioApplication) CynoVioApplication.getInstance();

            // The request runs on the io scheduler and its result is delivered on the main thread,
            // where the device unwrapped from the response is saved on the application.
            gcmRegisterSubscription = CynoVioRestAdapter.getApi()
                    .registerDevice(mUser.getToken(), mUser.getId(), new DeviceRequestBody(regId))
                    .map(deviceResponse -> deviceResponse.getDevice())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(device -> app.saveDevice(device), throwable -> {
                        // Any error drops the GCM registration, so the next fresh start requests a
                        // new id.
                        GCMRegistrar.unregister(getApplicationContext());
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);

        if (gcmRegisterSubscription != null) {
            // Cancels a pending device registration so its callbacks do not run after destruction.
            gcmRegisterSubscription.unsubscribe();
        }

        // GCMRegistrar.onDestroy is called only when an id is stored, and any exception is logged
        // as a warning so teardown carries on.
        try {
            String id = GCMRegistrar.getRegistrationId(getApplicationContext());
            if (!TextUtils.isEmpty(id)) {
                GCMRegistrar.onDestroy(getApplicationContext());
            }
        } catch (Exception e) {
            LogUtils.LOGW(LOGTAG, "GCM unregistration error", e);
        }
    }

    /////// Viewpager event handling


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    /**
     * Page 0 shows the schedule title, page 1 the location spinner and page 2 the open-shifts
     * title. Any other index leaves the action bar as it is but still invalidates the menu.
     */
    @Override
    public void onPageSelected(int i) {

        ActionBar actionBar = getSupportActionBar();
        switch (i) {
            case 0:
                setTitle(getString(R.string.title_my_schedule));
                // hide custom spinner on scheduler page
                actionBar.setDisplayShowCustomEnabled(false);
                actionBar.setDisplayShowTitleEnabled(true);
                break;
            case 1:
                // Starts a fresh fetch. The spinner below is first bound to whatever the adapter
                // already holds, and the fetch callback binds it again when results arrive.
                queryLocations();
                LayoutInflater inflater = getLayoutInflater();
                // Inflated without a parent, so each selection of page 1 installs a new spinner
                // view.
                final View spinnerView = inflater.inflate(R.layout.actionbar_schedule_spinner, null);
                actionBar.setCustomView(spinnerView);

                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);

                AdapterView.OnItemSelectedListener navListener = new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Stores the adapter's item id and position on the application, then posts
                        // a RefreshEvent so views reload for the chosen location.
                        getApp().setLocationId(l);
                        getApp().setLocationPosition(i);
                        EventBus.getDefault().post(new RefreshEvent());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // Resets only the stored position, to 0; the stored location id is left
                        // unchanged.
                        getApp().setLocationPosition(0);
                    }
                };

                Spinner spinner = (Spinner)this.findViewById(R.id.schedule_spinner);
                spinner.setAdapter(mAdapter);

                int myPosition = getApp().getLocationPosition();
                // The same bounds check as in queryLocations keeps setSelection within the current
                // list.
                if (mAdapter.getCount() > myPosition) {
                    spinner.setSelection(myPosition);
                }

                mAdapter.setDropDownViewResource(R.layout.actionbar_schedule_spinner_dropdown);
                spinner.setOnItemSelectedListener(navListener);
                break;
            case 2:
                setTitle(getString(R.string.title_open_shifts));
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayShowCustomEnabled(false);
        }

        // reload menu with new tabs
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /////// Options menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept for later refresh state changes. The add item is hidden when the
        // current user cannot supervise, and stays visible when there is no current user.
        super.onCreateOptionsMenu(menu);
        mOptionsMenu = menu;

        getMenuInflater().inflate(R.menu.schedule, menu);
        if (getApp().getUser_2() != null) {
            if (!CynoVioApplication.convertUserToDatabaseModel(getApp().getUser_2()).canSupervise()) {
                menu.findItem(R.id.menu_add).setVisible(false);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true. Acknowledge returns false so the item can go on to other handlers, such
        // as fragments.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.menu_add:
                Intent intent = new Intent(this, ShiftDetailActivity.class);
                // An empty shift is serialized with the shared Gson and passed as the "Shift"
                // extra, which opens ShiftDetailActivity for a new shift.
                com.valnotix.core.model.Shift aNewShift = new com.valnotix.core.model.Shift();

                Gson gson = CynoVioGsonHelper.getGson();
                String rawShiftData = gson.toJson(aNewShift, com.valnotix.core.model.Shift.class);

                intent.putExtra("Shift", rawShiftData);

                startActivity(intent);
                break;
            case R.id.menu_acknowledge:
                handled = false;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /////// Sync code

    private void triggerRefresh() {
        runSync(true);
    }

    private Object mSyncObserverHandle;

    @Override
    protected void onPause() {
        super.onPause();
        if (mSyncObserverHandle != null) {
            // Removes the sync status listener if one is held, and clears the handle so it is not
            // removed twice.
            ContentResolver.removeStatusChangeListener(mSyncObserverHandle);
            mSyncObserverHandle = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locations are fetched again on every resume.
        queryLocations();
    }

    /**
     * Swaps the refresh item's action view for a progress indicator while refreshing and clears it
     * afterwards; this does nothing before the menu exists or when the menu has no refresh item.
     */
    public void setRefreshActionButtonState(boolean refreshing) {
        if (mOptionsMenu == null) {
            return;
        }

        final MenuItem refreshItem = mOptionsMenu.findItem(R.id.menu_refresh);
        if (refreshItem != null) {
            if (refreshing) {
                refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
            } else {
                refreshItem.setActionView(null);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(RefreshCompleteEvent event) {
        setRefreshActionButtonState(false);
    }

    private void runSync(boolean force) {
        // An index of -1 means there is no pager, so the location clock is used.
        int pos = getPagerIndex();
        if (pos == -1) {
            runSync(force, false);
        } else {
            // My schedule and open shifts pages share the current-day sync time.
            boolean currentDay = pos == 0 || pos == 2;
            runSync(force, currentDay);
        }
    }

    /**
     * Example: with the chosen clock set four minutes ago and force false, 240 < 600 and it
     * returns. When forced, or after eleven minutes, the clock is reset, the refresh item shows
     * progress and a RefreshEvent is posted.
     */
    private void runSync(boolean force, boolean currentDay) {
        Date last_sync_time;
        if (currentDay) {
            last_sync_time = last_sync_now;
        } else {
            last_sync_time = last_sync;
        }

        if (last_sync_time != null) {
            Date current_sync = new Date();
            // Integer division truncates, so 599.9 seconds counts as 599 and is still throttled.
            long seconds = (current_sync.getTime() - last_sync_time.getTime()) / 1000 ;
            if (seconds < 10*60 && !force) {
                return;
            }
        }

        // The clock is set before the refresh is posted, so a repeated unforced call within ten
        // minutes is skipped even if the refresh has not completed.
        if (currentDay) last_sync_now = new Date();
        else last_sync = new Date();

        setRefreshActionButtonState(true);

        refreshViews();
    }

    /**
     * This is intended to return the int of the current page showing
     * on the viewpager.
     *
     * @return pos int from the current selected page. -1 on null viewpager.
     */
    private int getPagerIndex() {
        int pos = -1;

        if (mViewPager != null) {
            pos = mViewPager.getCurrentItem();
        }

        return pos;
    }

    /**
     * Posts a refresh event to the contained Views.
     */
    private void refreshViews() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void onListRefresh(Calendar c) {
        // Stores the day and forces a sync, bypassing the ten-minute limit.
        this.day = c;
        runSync(true);
    }

    @Override
    public int getFragmentContainerID() {
        // Always throws, because this activity's fragments are pages of the ViewPager rather than
        // the contents of one container.
        throw new UnsupportedOperationException("Retrieval of current fragment container ID is not supported within a ViewPager activity");
    }
}
