/*
 * Shows a pickable list of one kind of record (locations, positions, users or sites), chosen by
 * the "Model" argument, and hands the checked rows to the hosting activity. onCreateView reads the
 * arguments, and onViewCreated sets the choice mode and title. onActivityCreated then starts the
 * fetch for mType. Each fetch fills the shared mData list; most then go through
 * populateFragmentWithData, which binds a fresh adapter to the list, while the locations fetch
 * builds its adapter in its own callback. The search field filters whichever adapter was made
 * last, and the save action passes the checked rows to TaggedItemsListener under the "Name"
 * argument before asking the activity to close this fragment.
 */
package com.valnotix.wiw.ui.base.list;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.AllLocations;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.LocationList;
import com.valnotix.core.model.OpenShiftUser;
import com.valnotix.core.model.PositionList;
import com.valnotix.core.model.SiteList;
import com.valnotix.core.model.User;
import com.valnotix.core.model.UserSet;
import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.base.list.adapter.DataListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DataListFragment extends BaseListFragment {

    private static final String LOGTAG = DataListFragment.class.getSimpleName();

    /**
     * Replaced by a new instance each time data arrives, so the search filter and the sites
     * callback always reach the adapter assigned most recently.
     */
    private DataListAdapter mAdapter;
    /**
     * The host activity, cast in onAttach; it receives the selection from getSelectedItems.
     */
    private TaggedItemsListener mItemsListener;
    /**
     * Built on the first onCreateOptionsMenu and kept afterwards; the null check there keeps the
     * search setup from running twice.
     */
    private SearchView mSearchView;
    /**
     * Read from the "Model" argument; initView and getDataForType dereference it, so that argument
     * is required.
     */
    private BaseActivity.Model mType;
    /**
     * Shared result list that the sites, positions and users queries append to; the locations
     * query replaces it with the adapter's list, and onDestroyView empties it.
     */
    private List<GsonBase> mData = new ArrayList<GsonBase>();
    /**
     * Built in initView and reused in the nothing-selected snackbar text.
     */
    private String mTitle = "";
    private boolean isSingleChoiceMode = false;
    private boolean isEditingASite = false;    // when set, an "All locations" item is offered in the location list

    /**
     * Zero means no shift is being scheduled; any other value limits the users list to active
     * users on this location.
     */
    private long mShiftLocationId = 0; // used for shift

    private static final int ALL_USERS = 0;

    /**
     * Turns on the options menu and casts the host; a host that lacks the interface fails right
     * here rather than at save time.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setHasOptionsMenu(true);
        try {
            mItemsListener = (DataListFragment.TaggedItemsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement TaggedItemsListener");
        }
    }

    /**
     * Called with the checked rows, the list's model and the "Name" argument as the tag.
     */
    public interface TaggedItemsListener {
        void onItemsSelectedListener(List<GsonBase> list, BaseActivity.Model model, String tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_data_list, container, false);

        root.setFocusable(true); // prevents focus on the EditText
        root.setFocusableInTouchMode(true); // prevents focus on the EditText
        root.requestFocus(); // prevents focus on the EditText

        Bundle params = getArguments();
        if (params != null) {
            mType = (BaseActivity.Model) params.getSerializable("Model");
            if (params.containsKey("Single")) {
                isSingleChoiceMode = params.getBoolean("Single");
            }
            if (params.containsKey("Shift.id")) {
                mShiftLocationId = params.getLong("Shift.id");
            }
            if (params.containsKey("Tag item all locations")) {
                isEditingASite = params.getBoolean("Tag item all locations");
            }
        }

        // Back closes this fragment through the activity with the same "Name" tag and consumes the
        // key; other keys return false and pass through.
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean didItWork = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ((BaseActivity) getActivity()).closeDataListFragment(getArguments().getString("Name"));
                    didItWork = true;
                }
                return didItWork;
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    /**
     * Requires the list view to exist, which is why it runs from onViewCreated.
     */
    private void initView() {

        if (isSingleChoiceMode) {
            getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else {
            getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }

        getListView().setDividerHeight(0);

        // For example, "LOCATIONS" gives "L" plus "ocations", so the title is "Locations".
        String type = mType.name().substring(1).toLowerCase();
        mTitle = mType.name().substring(0, 1) + type; // keep only the first letter of the type name upper case

        getActivity().setTitle(mTitle);
    }

    /**
     * The fetch is asynchronous, so this adapter exists before any result arrives; it is not
     * attached to the list until a callback or populateFragmentWithData replaces it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getDataForType(mType);

        mAdapter = new DataListAdapter(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.data_list_fragment, menu);
        if (mSearchView == null) {
            setUpSearchMenu(menu);
        }
    }

    /**
     * Items other than home and save return false so the activity can handle them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean didItWork = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                ((BaseActivity) getActivity()).closeDataListFragment(getArguments().getString("Name"));
                didItWork = true;
                break;
            case R.id.menu_save:
                didItWork = true;
                getSelectedItems();
                break;
        }
        return didItWork;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // mSearchView is set in setUpSearchMenu, so this relies on the options menu having been
        // created before the first click.
        mSearchView.clearFocus();

        // The toggle follows the clicked row's check state, which the list has already updated for
        // this click.
        if (getListView().isItemChecked(position)) {
            getListView().setItemChecked(position, true);
            getListView().setSelected(true);
        } else {
            getListView().setItemChecked(position, false);
            getListView().setSelected(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mData.clear();
    }

    /**
     * The user's id string only appears in the failure log messages; models other than the four
     * listed fetch nothing and leave the list empty.
     */
    public void getDataForType(BaseActivity.Model type) {
        String id = String.valueOf(CynoVioBaseApplication.getInstance().getUser_2().getId());
        switch (type) {
            case LOCATIONS:
                queryAPIForLocations(id);
                break;
            case POSITIONS:
                queryAPIForPositions(id);
                break;
            case USERS:
                queryAPIForUsers();
                break;
            case SITES:
                queryAPIForSites(id);
                break;
            default:
                break;
        }
    }

    /**
     * Walks every adapter position and keeps those the list reports as checked; positions missing
     * from the SparseBooleanArray read as false.
     */
    public void getSelectedItems() {

        if (getListView().getCheckedItemCount() > 0) {

            SparseBooleanArray manyBooleans;

            manyBooleans = getListView().getCheckedItemPositions();
            List<GsonBase> data = new ArrayList<GsonBase>();

            for (int i = 0; i < getListView().getAdapter().getCount(); i++) {
                if (manyBooleans.get(i)) {
                    data.add((GsonBase) getListView().getAdapter().getItem(i));
                }
            }

            // The listener is notified before the close request, both with the "Name" argument as
            // the tag.
            mItemsListener.onItemsSelectedListener(data, mType, getArguments().getString("Name"));
            ((BaseActivity) getActivity()).closeDataListFragment(getArguments().getString("Name"));

        } else {
            // nothing selected
            Snackbar.make(getView(), getResources().getString(R.string.toast_message_data_list_start) + " " + mTitle + " " + getResources().getString(R.string.toast_message_data_list_end), Snackbar.LENGTH_LONG).show();
        }
    }

    // Let's attach the Search listener
    private void setUpSearchMenu(Menu menu) {

        // Text changes feed the adapter's filter, and submission is left to the SearchView's
        // searchable configuration.
        getListView().setTextFilterEnabled(true);

        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.menu_search);

        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // The close button collapses the field to its icon and drops focus instead of only
        // clearing the text.
        ImageView searchClose = (ImageView) mSearchView.findViewById(R.id.search_close_btn);
        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.clearFocus();
                mSearchView.setIconified(true);
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets the SearchView run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters mAdapter as it stands at typing time; an adapter built later by
                // populateFragmentWithData starts unfiltered.
                mAdapter.getFilter().filter(s);

                return true;
            }
        });

        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setIconifiedByDefault(true);
        mSearchView.requestFocus();

        ComponentName cn = new ComponentName(getActivity(), "com.valnotix.wiw.ui.ObjectDetailActivity");

        // Takes the searchable settings declared for the named activity, not for this fragment's
        // host.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(cn));

        // white text in the query field
        SearchView.SearchAutoComplete mSearchAutoComplete = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        mSearchAutoComplete.setTextColor(Color.WHITE);
    }

    /**
     * The background thread blocks on a one-count latch until the Retrofit callback counts it down
     * or 30 seconds pass, then onPostExecute rebuilds the list from mData.
     */
    public void queryAPIForSites(final String id) {
        AsyncTask<Void, Void, Void> queryTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // lock until return from api request.
                // requirement to be on background thread
                final CountDownLatch taskLock = new CountDownLatch(1);

                User thisUser = CynoVioBaseApplication.getInstance().getUser_2();

                CynoVioRestAdapter.getApi().listSites(thisUser.getToken(), thisUser.getId(), new Callback<SiteList>() {
                    @Override
                    public void success(SiteList siteList, Response response) {
                        taskLock.countDown();
                        // Appends to mData and pushes it into the current adapter; onPostExecute
                        // then attaches a new adapter with the same data.
                        mData.addAll(siteList.getSites());
                        mAdapter.setData(mData);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Failure only logs; the latch is still released so the background thread
                        // stops waiting and an empty list is shown.
                        CrashlyticsLog.w(LOGTAG, "Unable to retrieve sites with id " + id + error);
                        taskLock.countDown();
                    }
                });

                try {
                    // The await result is ignored, so after a timeout the list is built from
                    // whatever mData holds.
                    taskLock.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Log.d(LOGTAG, "Interrupted while waiting for site retrieval", e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                populateFragmentWithData();
            }
        };
        queryTask.execute();
    }

    /**
     * Unlike the other AsyncTask queries this one has no onPostExecute; the success callback
     * builds and attaches its own adapter.
     */
    public void queryAPIForLocations(final String id) {
        AsyncTask<Void, Void, Void> queryTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // lock until return from api request.
                // requirement to be on background thread
                final CountDownLatch taskLock = new CountDownLatch(1);

                User thisUser = CynoVioBaseApplication.getInstance().getUser_2();

                CynoVioRestAdapter.getApi().listLocations(thisUser.getToken(), thisUser.getId(), new Callback<LocationList>() {
                    @Override
                    public void success(LocationList locationList, Response response) {
                        taskLock.countDown();
                        // The view may be gone by the time the response arrives; without it
                        // getListView would fail.
                        if (getView() == null) {
                            return;
                        }
                        mAdapter = new DataListAdapter(getActivity());
                        getListView().setAdapter(mAdapter);

                        // Keyed by location id, so repeated ids in the user's list collapse to one
                        // row.
                        HashMap<Long, Location> mLocationsForCurrentUser = new HashMap<>();

                        // Users with MANAGER permission see every fetched location; everyone else
                        // sees only the fetched locations whose ids are in their own location
                        // list.
                        if (CynoVioBaseApplication.getInstance().getUser_2().getRole().hasPermission(User.Role.MANAGER)) {
                            if (isEditingASite) {
                                // If we're editing a site for all locations, include "All locations" item in the Location list
                                AllLocations allLocations = new AllLocations();
                                mLocationsForCurrentUser.put(allLocations.getId(), allLocations);
                                mLocationsForCurrentUser.putAll(locationList.getLocations());

                                mAdapter.setData(mLocationsForCurrentUser);
                            } else {
                                // Manager role includes all locations
                                mLocationsForCurrentUser.putAll(locationList.getLocations());
                                mAdapter.setData(mLocationsForCurrentUser);
                            }

                        } else {
                            /* This is going through all the locations and comparing if the current user has them in their location list, if so, then adding 'em
                             then we can set the available locations */
                            for (long location : CynoVioBaseApplication.getInstance().getUser_2().getLocations()) {
                                // For example, a user assigned ids 3 and 7 with fetched keys 3 and
                                // 5 ends up with only location 3.
                                if (locationList.getLocations().containsKey(location)) {
                                    mLocationsForCurrentUser.put(location, locationList.getSingleLocation().get(location));
                                }
                            }

                            mAdapter.setData(mLocationsForCurrentUser);
                        }

                        mAdapter.notifyDataSetChanged();
                        // mData now holds the adapter's list, so later selection and search work
                        // on these filtered locations.
                        mData = mAdapter.getData();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        CrashlyticsLog.w(LOGTAG, "Unable to retrieve locations with id " + id + error);
                        taskLock.countDown();
                    }
                });

                try {
                    taskLock.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Log.d(LOGTAG, "Interrupted while waiting for location retrieval", e);
                }
                return null;
            }
        };

        queryTask.execute();
    }

    /**
     * The request is subscribed on the io scheduler; bindSupportFragment ties result delivery to
     * this fragment and delivers it on the main thread.
     */
    public void queryAPIForUsers() {

        User thisUser = CynoVioBaseApplication.getInstance().getUser_2();

        Observable<UserSet> userObservable = CynoVioRestAdapter.getApi().listAllUsers(thisUser.getToken(), thisUser.getId());

        AppObservable
                .bindSupportFragment(this, userObservable)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UserSet>() {
                    @Override
                    public void call(UserSet users) {

                        // The open-shift placeholder is added first, so it is always the first row
                        // and is present even when no user matches.
                        OpenShiftUser openShift = new OpenShiftUser();
                        mData.add(openShift);

                        if (mShiftLocationId != 0) { // scheduling a shift
                            for (User user : users.getUsers()) {
                                for (long locationId : user.getLocations()) {
                                    // For example, with mShiftLocationId 12, an active user on
                                    // locations 4 and 12 is added and a pending one is skipped; a
                                    // user listing 12 twice would be added twice.
                                    if (mShiftLocationId == locationId && !user.isPending()) { // only show active users on the location that we're scheduling a shift for.
                                        mData.add(user);
                                    }
                                }
                            }
                        } else {
                            mData.addAll(users.getUsers()); // just add 'em if we're not scheduling a shift
                        }

                        populateFragmentWithData();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; the list then stays as it was.
                        CrashlyticsLog.w(LOGTAG, "Unable to retrieve users", throwable);
                    }
                });
    }

    /**
     * The success callback only appends to mData; the list is built in onPostExecute once the
     * latch is released or times out.
     */
    public void queryAPIForPositions(final String id) {
        AsyncTask<Void, Void, Void> queryTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // lock until return from api request.
                // requirement to be on background thread
                final CountDownLatch taskLock = new CountDownLatch(1);
                User thisUser = CynoVioBaseApplication.getInstance().getUser_2();
                CynoVioRestAdapter.getApi().listPositions(thisUser.getToken(), thisUser.getId(), new Callback<PositionList>() {
                    @Override
                    public void success(PositionList positionList, Response response) {
                        taskLock.countDown();
                        mData.addAll(positionList.getPositions());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        CrashlyticsLog.w(LOGTAG, "Unable to retrieve positions with id " + id + error);
                        taskLock.countDown();
                    }
                });

                try {
                    taskLock.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Log.d(LOGTAG, "Interrupted while waiting for position retrieval", e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                populateFragmentWithData();
            }
        };
        queryTask.execute();
    }

    /**
     * Does nothing when the view is gone; otherwise a new adapter replaces the old one, so any
     * filter typed earlier no longer applies.
     */
    private void populateFragmentWithData() {
        if (getView() == null) {
            return;
        }
        mAdapter = new DataListAdapter(getActivity());
        getListView().setAdapter(mAdapter);
        mAdapter.setData(mData);
        mAdapter.notifyDataSetChanged();
    }

}
