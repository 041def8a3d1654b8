/*
 * Shows the current user's locations in a searchable list that can be refreshed by swiping.
 * refreshData fetches every location through a Retrofit callback and sorts them by their sort
 * value. It keeps all of them for managers, and for other users only those whose ids are in the
 * user's assigned list. The result goes into mData, and invalidate copies mData's values into the
 * adapter. Search text is passed to the adapter's filter, and a tapped row's id is forwarded to
 * the host activity through OnItemClickListener.
 */
package com.valnotix.wiw.ui.location.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.LocationList;
import com.valnotix.core.model.User;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.base.Invalidatable;
import com.valnotix.wiw.ui.base.RefreshUIControllable;
import com.valnotix.wiw.ui.base.RefreshableUIController;
import com.valnotix.wiw.ui.base.list.BaseListFragment;
import com.valnotix.wiw.ui.location.adapter.LocationListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LocationListFragment extends BaseListFragment implements Invalidatable, RefreshUIControllable {

    static final String LOGTAG = LocationListFragment.class.getSimpleName();
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LocationListAdapter mAdapter;
    /**
     * A LinkedHashMap keyed by location id, so iterating its values follows the order in which
     * refreshData inserted them.
     */
    HashMap<Long, Location> mData = new LinkedHashMap<>();
    private OnItemClickListener mListener;

    public void invalidate() {
        // A null map empties the adapter; otherwise the adapter's data is replaced with the values
        // in mData's order.
        if (mData == null) {
            mAdapter.clearList();
        } else {
            mAdapter.setData(mData.values());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isUserActionEnabled() {
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement OnItemClickListener. A failed cast is rethrown with a
            // message naming the activity.
            mListener = (OnItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnItemClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the adapter and mData are created only once.
        setRetainInstance(true);
        mAdapter = new LocationListAdapter(getActivity());
        setListAdapter(mAdapter);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_location_list, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Each query typed into the search view goes to the adapter's filter, which keeps
        // locations whose name or address contains it, ignoring case.
        setupRxSearchView(menu, R.id.menu_search, queryText -> {
            mAdapter.getFilter().filter(queryText);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_list_with_empty_container, container, false);
        // This forces the message to be displayed within the empty container (android.R.id.empty)
        inflater.inflate(R.layout.empty_waiting_for_sync, (ViewGroup) root.findViewById(android.R.id.empty), true);
        root.setBackgroundColor(Color.WHITE);
        ListView listView = (ListView) root.findViewById(android.R.id.list);
        listView.setItemsCanFocus(true);
        listView.setDividerHeight(0);
        listView.setCacheColorHint(Color.WHITE);
        listView.setSelector(android.R.color.transparent);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.wiw_green);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });
        getActivity().setTitle(getResources().getString(R.string.locations_list_fragment_title));
        return root;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh fetch runs every time the view is created, including after a configuration
        // change.
        refreshData();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position is resolved through the adapter, so it points into the filtered list while
        // a search is active.
        Location item = mAdapter.getItem(position);
        mListener.onItemClicked(item.getId());
    }

    @Override
    public void refreshData() {
        // The spinner stays on until either success or failure turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        // userId is used only in the failure log message.
        final String userId = String.valueOf(currentUser.getId());
        CynoVioRestAdapter.getApi().listLocations(currentUser.getToken(), currentUser.getId(), new Callback<LocationList>() {

            @Override
            public void success(LocationList locationList, Response response) {
                mSwipeRefreshLayout.setRefreshing(false);
                mData.clear();
                List<Location> locs = new ArrayList<>();
                locs.addAll(locationList.getLocations().values());
                // Sorts ascending by getSort, so sort values 3 and 1 come out as 1 then 3.
                Collections.sort(locs, (lhs, rhs) -> lhs.getSort() - rhs.getSort());
                LinkedHashMap<Long, Location> sortedMap = new LinkedHashMap<>();
                for (int i = 0; i < locs.size(); i++) {
                    sortedMap.put(locs.get(i).getId(), locs.get(i));
                }
                // Managers keep the full sorted map. Other users get their assigned ids in the
                // order of currentUser.getLocations(), not in sort order. For example, assigned
                // ids [7, 2] are listed 7 then 2, and ids the server did not return are skipped.
                if (currentUser.getRole().hasPermission(User.Role.MANAGER)) {
                    mData.putAll(sortedMap);
                }
                else {
                    HashMap<Long, Location> userAssignedLocations = new LinkedHashMap<>();
                    for (long id : currentUser.getLocations()) {
                        if (sortedMap.containsKey(id)) {
                            userAssignedLocations.put(id, sortedMap.get(id));
                        }
                    }
                    mData.putAll(userAssignedLocations);
                }
                invalidate();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the spinner stops and the previous mData is left as it was.
                mSwipeRefreshLayout.setRefreshing(false);
                CrashlyticsLog.w(LOGTAG, "Unable to list locations for user id: "+userId+"; "+error.getMessage());
            }
        });
    }

    @Override
    public RefreshableUIController getRefreshController() {
        return (RefreshableUIController) getActivity();
    }

    /**
     * Implemented by the host activity, which onAttach checks, to receive the id of a tapped
     * location.
     */
    public interface OnItemClickListener {
        /**
         * Called to notify the hosting activity when an item of this list is clicked.
         *
         * @param id the id of the clicked location
         */
        void onItemClicked(long id);
    }
}
