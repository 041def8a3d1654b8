/*
 * Shows the sites visible to the current user in a swipe-to-refresh list with a search filter, and
 * opens a detail screen for a tapped site. refreshData fetches the user's sites from the REST API.
 * A manager keeps every site; anyone else keeps only sites in their own locations. The result is
 * stored in mSites, which feeds the adapter and survives recreation through the saved instance
 * state. The host must be a SitesActivity, and it is asked to refresh on attach and on each
 * resume.
 */
package com.valnotix.wiw.ui.site.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.SiteList;
import com.valnotix.core.model.User;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.base.Invalidatable;
import com.valnotix.wiw.ui.base.RefreshUIControllable;
import com.valnotix.wiw.ui.base.RefreshableUIController;
import com.valnotix.wiw.ui.base.list.BaseListFragment;
import com.valnotix.wiw.ui.site.SiteDetailActivity;
import com.valnotix.wiw.ui.site.SitesActivity;
import com.valnotix.wiw.ui.site.adapter.SiteAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import rx.functions.Action1;

public class SiteListFragment extends BaseListFragment  implements Invalidatable, RefreshUIControllable {

    private static final String LOGTAG = SiteListFragment.class.getSimpleName();

    private SiteAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ArrayList<Site> mSites;
    private List<Site> mData;

    /**
     * Rebuilds the adapter from mSites. With no sites yet it is only cleared; otherwise it is
     * cleared and refilled. In both cases the list is told to redraw.
     */
    public void invalidate() {
        if (mSites == null) {
            mAdapter.clear();
        } else {
            mAdapter.clear();
            mAdapter.setData(mSites);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast requires the host to be a SitesActivity, or it throws ClassCastException here.
        // The current time in milliseconds is passed to its refresh.
        SitesActivity act = (SitesActivity)getActivity();
        act.refresh(System.currentTimeMillis());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new SiteAdapter(getActivity());

        // On first creation there is no saved state, so the adapter stays empty until refreshData
        // returns. After recreation, the list saved under the same key in onSaveInstanceState is
        // shown at once.
        if (savedInstanceState != null) {
            mSites = savedInstanceState.getParcelableArrayList("ParceledSitesKey");
            mAdapter.setData(mSites);
        }

        setListAdapter(mAdapter);

        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before the first successful load, so a restore then finds no list and
        // mSites stays null.
        if (mSites != null) {
            outState.putParcelableArrayList("ParceledSitesKey", mSites);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SitesActivity act = (SitesActivity)getActivity();
        act.refresh(System.currentTimeMillis());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_site_list, menu);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Each query text from the search item is passed to the adapter's filter.
        setupRxSearchView(menu, R.id.menu_search, new Action1<String>() {
            @Override
            public void call(final String queryText) {
                mAdapter.getFilter().filter(queryText);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_list_with_empty_container, container, false);

        // The waiting-for-sync layout is attached inside the container with id android.R.id.empty.
        inflater.inflate(R.layout.empty_waiting_for_sync, (ViewGroup) root.findViewById(android.R.id.empty), true);

        root.setBackgroundColor(Color.WHITE);

        final ListView listView = (ListView)root.findViewById(android.R.id.list);
        listView.setItemsCanFocus(true);
        listView.setDividerHeight(0);

        // Swipe to refresh
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.wiw_green);
        // Pulling the list down runs the same load as the first display.
        mSwipeRefreshLayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        getActivity().setTitle(getResources().getString(R.string.sites_list_fragment_title));

        final SitesActivity sitesActivity = (SitesActivity) getActivity();
        sitesActivity.setDrawerIndicatorEnabled(true);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The load runs here rather than in onCreate because refreshData needs
        // mSwipeRefreshLayout, which is only set in onCreateView.
        refreshData();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // Determine which item was selected
        final Site item = mAdapter.getItem(position);

        // Open the details of the selected site
        Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
        // The site goes to SiteDetailActivity as a JSON string under the key Sites, and the detail
        // screen must read it with the same key.
        intent.putExtra("Sites", item.getJSON());
        startActivity(intent);

    }

    @Override
    public void refreshData(){
        // The spinner stays on until the request ends, and both callbacks turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        // The id is kept as text only for the failure log.
        final String userId = String.valueOf(currentUser.getId());

        CynoVioRestAdapter.getApi().listSites(currentUser.getToken(), currentUser.getId(), new Callback<SiteList>() {
            @Override
            public void success(SiteList siteList, Response response) {
                mSwipeRefreshLayout.setRefreshing(false);
                // mSites is replaced, not appended to, so each load shows only the latest result.
                // For example, a non-manager whose locations are 3 and 7 sees only the two sites
                // at 3 and 7 out of sites at locations 3, 5 and 7.
                mSites = new ArrayList<>();

                if (currentUser.getRole().hasPermission(User.Role.MANAGER)) {
                    mSites = new ArrayList<>(siteList.getSites());
                } else {
                    for (Site site : siteList.getSites()) {
                        // is site belongs to user's location,
                        // add it to the list
                        if (currentUser.getLocations().contains(site.getLocationId()))
                            mSites.add(site);
                    }
                }

                mAdapter.setData(mSites);
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void failure(RetrofitError error) {
                mSwipeRefreshLayout.setRefreshing(false);
                // On failure, mSites and the adapter keep the previous list, and only the log
                // records the error.
                Log.e(LOGTAG, "Unable to list site for user id: " + userId + "; " + error.getMessage());
            }
        });
    }

    @Override
    public RefreshableUIController getRefreshController() {
        // The host activity must implement RefreshableUIController, or this cast throws.
        return (RefreshableUIController)getActivity();
    }

    @Override
    public boolean isUserActionEnabled() {
        return true;
    }

    @Override
    public void onDetach(){
        super.onDetach();
        ((SitesActivity)getActivity()).setDrawerIndicatorEnabled(true);
    }

}
