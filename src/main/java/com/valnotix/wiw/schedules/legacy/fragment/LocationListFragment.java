/*
 * Shows a searchable, pull-to-refresh list of locations fetched from the API and passes taps on to
 * the host activity. View setup creates the adapter and calls refreshData. Its success handler
 * rebuilds mData and then calls invalidate, which pushes mData into the adapter. mData is the
 * state shared by the fetch and invalidate, and it survives configuration changes because the
 * instance is retained. The host activity must implement OnItemClickListener, and
 * getRefreshController also casts it to RefreshableUIController.
 */
package com.valnotix.wiw.schedules.legacy.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.schedules.legacy.adapter.LocationListAdapter;
import com.valnotix.wiw.ui.base.Invalidatable;
import com.valnotix.wiw.ui.base.RefreshUIControllable;
import com.valnotix.wiw.ui.base.RefreshableUIController;
import com.valnotix.wiw.ui.base.list.BaseRecyclerViewFragment;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.LocationList;
import com.cynovio.core.model.User;
import com.cynovio.core.rx.AppScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class LocationListFragment extends BaseRecyclerViewFragment implements Invalidatable, RefreshUIControllable {
    private static final String LOGTAG = LocationListFragment.class.getSimpleName();
    @Inject FullyAuthAPI api;
    @Inject User currentUser;

    @BindView(R.id.swiperefresh) SwipeRefreshLayout swipeRefreshLayout;

    private LocationListAdapter mAdapter;
    /**
     * Insertion-ordered map from location id to location, so the order in which refreshData puts
     * entries is the order the list shows.
     */
    private HashMap<Long, Location> mData = new LinkedHashMap<>();

    private OnItemClickListener mListener;

    @Override
    public void invalidate() {
        // An empty map shows the empty message but still falls through to setData, so the adapter
        // gets an empty collection instead of keeping old rows.
        if (mData == null || mData.values().isEmpty()) showEmptyMessage();
        if (mData == null) {
            mAdapter.clearList();
        } else {
            mAdapter.setData(mData.values());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time, with a clearer message, when the host activity does not
            // implement the click callback.
            mListener = (OnItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnItemClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mData and the injected fields across configuration changes.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // Fills api and currentUser; this has to run before onViewCreated, because its refreshData
        // uses both.
        Injector.INSTANCE.getUserComponent().inject(this);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_location_list, menu);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Each query string from the search view goes to the adapter's filter, which narrows the
        // rows shown without touching mData.
        setupRxSearchView(menu, R.id.menu_search, s -> {
            mAdapter.getFilter().filter(s);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_recyclerview_with_empty_container, container, false);

        // Places the waiting-for-sync layout inside the list's empty container, attached directly.
        inflater.inflate(R.layout.empty_waiting_for_sync, (ViewGroup) root.findViewById(android.R.id.empty), true);
        root.setBackgroundColor(Color.WHITE);
        // Binding here sets swipeRefreshLayout before onViewCreated configures it.
        ButterKnife.bind(this, root);


        getLifecycleActivity().setTitle(getResources().getString(R.string.locations_list_fragment_title));

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created before the first refreshData so that invalidate has a target; the
        // value its click callback gives is forwarded to the host as the location id.
        setAdapter(mAdapter = new LocationListAdapter(getLifecycleActivity(), location -> {
            mListener.onItemClicked(location);
        }));
        swipeRefreshLayout.setColorSchemeResources(R.color.wiw_green);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner stays on until the success or error handler of refreshData turns it off.
            swipeRefreshLayout.setRefreshing(true);
            refreshData();
        });
        refreshData();
    }

    @Override
    public void refreshData() {
        // bindToLifecycle ends the subscription with the fragment's lifecycle, so neither handler
        // runs after that point.
        api.listLocations()
                .compose(new AppScheduler<LocationList>())
                .compose(bindToLifecycle())
                .subscribe(locationList -> {
                    swipeRefreshLayout.setRefreshing(false);
                    setLoadingMessageVisible(false);
                    // Old entries are dropped only once new data arrives; on error, mData keeps
                    // its previous contents.
                    mData.clear();
                    final List<Location> locationArray = new ArrayList<>();
                    locationArray.addAll(locationList.getLocations().values());
                    // Orders by ascending sort value: with sort values A=2 and B=1 the list
                    // becomes B, A, and the map built below keeps that order.
                    Collections.sort(locationArray, (location, location2) -> location.getSort() - location2.getSort());
                    final LinkedHashMap<Long, Location> data = new LinkedHashMap<>();
                    for (int i = 0; i < locationArray.size(); i++) {
                        data.put(locationArray.get(i).getId(), locationArray.get(i));
                    }
                    // Managers see every location. Other users see only the ids in their own
                    // location list that the API also returned, in the order of that list rather
                    // than by sort value. For a user list of [A, C] where C was not returned, only
                    // A is shown, and a repeated id keeps its first position.
                    if (com.cynovio.core.model.UserKt.hasPermission(currentUser.getRole(), User.Role.MANAGER)) {
                        mData.putAll(data);
                    } else {
                        final HashMap<Long, Location> allowedLocations = new LinkedHashMap<>();
                        for (long id : currentUser.getLocations()) {
                            if (data.containsKey(id)) {
                                allowedLocations.put(id, data.get(id));
                            }
                        }
                        mData.putAll(allowedLocations);
                    }
                    invalidate();

                }, (Throwable error) -> {
                    // On failure the spinner stops, the empty message shows and the error goes to
                    // the shared snackbar handler; the adapter is not updated.
                    swipeRefreshLayout.setRefreshing(false);
                    showEmptyMessage();
                    APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, getContext(), error, getView());
                });
    }

    @Override public RefreshableUIController getRefreshController() {
        // Casts the host activity, so a host that is not a RefreshableUIController throws
        // ClassCastException here.
        return ((RefreshableUIController) getLifecycleActivity());
    }

    @Override public boolean isUserActionEnabled() {
        return true;
    }

    public interface OnItemClickListener {
        void onItemClicked(long locationId);
    }
}
