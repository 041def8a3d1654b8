/*
 * Renders the placeholder row in the availability list. Any String item in the shared List<Object>
 * gets the inflated empty-state layout. Binding leaves the view exactly as inflated, so the
 * string's text is never shown.
 */
package com.valnotix.wiw.availability;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.valnotix.wiw.R;

import java.util.List;

public class AvailabilityEmptyAdapterDelegate extends AdapterDelegate<List<Object>> {

    private LayoutInflater inflater;

    public AvailabilityEmptyAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Claims String items only. The event and header delegates claim AvailabilityEvent and
        // LocalDate items respectively.
        return items.get(position) instanceof String;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflates with the activity's inflater and passes parent only for layout params (attach
        // is false), leaving RecyclerView to add the view.
        return new EmptyViewHolder(inflater.inflate(R.layout.list_item_avail_empy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
