/*
 * Base RecyclerView adapter for place results. Subclasses load data through two setData overloads,
 * and the base keeps two sorted arrays of pending account ids.
 */
package com.valnotix.wiw.places.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.wiw.places.PlacePrediction;
import com.cynovio.core.model.AccountSearchResult;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractPlaceResultsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private String[] pendingAccountPlaceIds;
    private long[] pendingAccountIds;

    public abstract void setData(Iterator<PlacePrediction> iterator);

    public abstract void setData(List<AccountSearchResult> list);

    /**
     * Stores the caller's array by reference and sorts it in place, so the caller also sees it
     * reordered. A null argument makes Arrays.sort throw after the field has already been set.
     */
    public void setPendingAccountPlaceIds(String[] pendingAccountPlaceIds) {
        this.pendingAccountPlaceIds = pendingAccountPlaceIds;
        Arrays.sort(pendingAccountPlaceIds);
    }

    public String[] getPendingAccountPlaceIds() {
        return pendingAccountPlaceIds;
    }

    public void setPendingAccountIds(long[] pendingAccountIds) {
        this.pendingAccountIds = pendingAccountIds;
        Arrays.sort(pendingAccountIds);
    }

    public long[] getPendingAccountIds() {
        return pendingAccountIds;
    }
}
