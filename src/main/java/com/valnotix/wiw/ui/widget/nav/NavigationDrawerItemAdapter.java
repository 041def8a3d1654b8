/*
 * Feeds the navigation drawer list. Items are bucketed by group at construction, and each group's
 * list starts with a NavigationDrawerHeaderItem. Every read goes through buildFlatList, which
 * keeps only groups the application's current user can access, orders them by ascending sort order
 * and joins their lists. The flat list is built on the first call to getCount, getItem, getItemId
 * or getView and kept in mFlatList, so which groups show is fixed from then on.
 */
package com.valnotix.wiw.ui.widget.nav;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valnotix.core.app.CynoVioBaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationDrawerItemAdapter extends BaseAdapter {
    private static final String LOGTAG = NavigationDrawerItemAdapter.class.getSimpleName();

    /**
     * Handed to each item's getView, which casts it to Activity.
     */
    private Context mContext;

    /**
     * All items managed by this adapter
     */
    private Map<NavigationDrawerGroup, ArrayList<NavigationDrawerItem>> mAllItems;

    /**
     * Flattened list of items managed by this adapter.  Lazy loaded.
     */
    private List<NavigationDrawerItem> mFlatList = null;

    /**
     * With no items the flat list is empty and getCount returns zero.
     */
    public NavigationDrawerItemAdapter(Context aContext) {
        this.mContext = aContext;
        mAllItems = new HashMap<>();
    }

    /**
     * Copies the array into an ArrayList and defers to the list constructor.
     */
    public NavigationDrawerItemAdapter(Context aContext, NavigationDrawerItem[] aItems) {
        this(aContext, new ArrayList<>(
                Arrays.asList(aItems)));
    }

    /**
     * Keeps the order of aItems within each group. A group's first item creates its list with the
     * header at index 0, even when that item is disabled, so a group with only disabled items
     * shows a lone header. Groups are keyed through equals and hashCode on the name resource id,
     * so two group instances with the same name share one list.
     */
    public NavigationDrawerItemAdapter(Context aContext, List<NavigationDrawerItem> aItems) {
        this(aContext);
        for (NavigationDrawerItem item : aItems) {
            if (!mAllItems.containsKey(item.getGroup())) {
                ArrayList<NavigationDrawerItem> newList = new ArrayList<>();
                newList.add(new NavigationDrawerHeaderItem(item.getGroup()));
                mAllItems.put(item.getGroup(), newList);
            }
            if (item.isEnabled())
                mAllItems.get(item.getGroup()).add(item);
        }


    }

    @Override
    public int getCount() {
        return buildFlatList().size();
    }

    @Override
    public Object getItem(int aPosition) {
        return buildFlatList().get(aPosition);
    }

    @Override
    public long getItemId(int aPosition) {
        // The item's name resource id, so a header shares its group's name id.
        return buildFlatList().get(aPosition).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List<NavigationDrawerItem> viewItemList = buildFlatList();
        NavigationDrawerItem viewItem = viewItemList.get(position);
        // Only items and headers are ever added, and a null is logged with convertView returned
        // unchanged.
        if (viewItem == null) {
            Log.e(LOGTAG, "viewItem is null. This is unexpected.");
        } else {
            convertView = viewItem.getView(mContext, parent, convertView);
        }
        return convertView;
    }

    /**
     * Format {@link #mAllItems} into a flat list.  First by group in ascending sort order.  Then by order each item is in
     * its respective list.
     * @return A flattened list of all the items in {@link #mAllItems}
     */
    private List<NavigationDrawerItem> buildFlatList() {
        // Once built, the list is reused as is, so later changes to the user are not reflected.
        if (mFlatList != null) {
            return mFlatList;
        }
        List<NavigationDrawerItem> finalList = new ArrayList<>();
        List<NavigationDrawerGroup> sortedGroups = new ArrayList<>();
        // HashMap key order is arbitrary, which is why the sort below is needed.
        for (NavigationDrawerGroup potentiallyVisibleGroup : mAllItems.keySet()) {
            // A null user makes every group inaccessible, which leaves the list empty.
            if (potentiallyVisibleGroup.isGroupAccessibleToUser(CynoVioBaseApplication.getInstance().getUser_2())) {
                sortedGroups.add(potentiallyVisibleGroup);
            }
        }
        // Ascending by sort order, so groups with orders 3 and 1 come out as 1 and then 3.
        Collections.sort(sortedGroups, new Comparator<NavigationDrawerGroup>() {
            @Override
            public int compare(NavigationDrawerGroup lhs, NavigationDrawerGroup rhs) {
                return lhs.getSortOrder() - rhs.getSortOrder();
            }
        });
        for (NavigationDrawerGroup key : sortedGroups) {
            // Each group adds its header and then its enabled items in insertion order.
            finalList.addAll(mAllItems.get(key));
        }
        mFlatList = finalList;
        return finalList;
    }
}
