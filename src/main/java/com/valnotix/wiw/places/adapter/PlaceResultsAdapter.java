/*
 * RecyclerView adapter that shows place predictions as one-line text rows and reports a tapped row
 * to an OnPlaceSelectedListener. setData copies each prediction into a list of
 * GooglePlaceSearchResponse, which getItemCount and onBindViewHolder then read. Binding a row sets
 * its text and a click handler that hides the keyboard before calling the listener. Account search
 * results are rejected with an exception.
 */
package com.valnotix.wiw.places.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.wiw.databinding.ListItemPlaceResultBinding;
import com.valnotix.wiw.places.PlacePrediction;
import com.valnotix.wiw.ui.base.places.GooglePlaceSearchResponse;
import com.valnotix.wiw.ui.base.places.OnPlaceSelectedListener;
import com.valnotix.wiw.util.UIUtils;
import com.cynovio.core.model.AccountSearchResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlaceResultsAdapter extends AbstractPlaceResultsAdapter<PlaceResultsAdapter.PlaceViewHolder> {

    private OnPlaceSelectedListener listener;
    /**
     * Starts empty, so getItemCount returns 0 before any setData call. setData replaces this list
     * with a new one rather than clearing it.
     */
    private List<GooglePlaceSearchResponse> list = new ArrayList<>();

    private Context context;

    public PlaceResultsAdapter(Context context, OnPlaceSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemPlaceResultBinding binding =  ListItemPlaceResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PlaceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        GooglePlaceSearchResponse response = list.get(position);
        holder.binding.text1.setText(response.getDescription());

        // The lambda captures this row's response, so the listener gets the item that was bound,
        // even if list is replaced later.
        holder.binding.text1.setOnClickListener(v -> {
            UIUtils.hideKeyboard(v);

            listener.onPlaceSelected(response);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void setData(Iterator<PlacePrediction> iterator) {
        // Each call discards the previous results. The iterator is consumed to its end, and an
        // empty iterator leaves zero rows.
        list = new ArrayList<>();
        while (iterator.hasNext()) {
            PlacePrediction cur = iterator.next();
            List<String> types = cur.getTypes();

            list.add(new GooglePlaceSearchResponse(cur.getFullText().toString(), cur.getId(), types));
        }
    }

    @Override
    public void setData(List<AccountSearchResult> list) {
        throw new UnsupportedOperationException("Place results adapter does not support Workplaces. Use another adapter instead.");
    }

    static class PlaceViewHolder extends RecyclerView.ViewHolder {
        ListItemPlaceResultBinding binding;

        public PlaceViewHolder(ListItemPlaceResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
