/*
 * Shows two checkable filter lists in one RecyclerView, positions first and then locations. Each
 * list gets its own header row, but only when it has items. Row numbers are mapped to list indices
 * by arithmetic in getItemViewType and onBindViewHolder, so both methods must stay in step with
 * getItemCount. Checked filters are held in two sets owned by the adapter rather than by the rows,
 * so a recycled check box is rebuilt from the sets on each bind. Each check box toggle, and
 * clearSelections, reports copies of both sets to the FilterSelectionListener.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.R;
import com.cynovio.core.model.chat.Filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ParticipantFiltersAdapter extends RecyclerView.Adapter {

    /**
     * These are view type codes; both header types share one view holder and differ only in text
     * and icon.
     */
    private static final int FILTER = 0;
    private static final int POSITION_HEADER = 1;
    private static final int LOCATION_HEADER = 2;

    private Context context;
    private List<Filter> positionFilters = new ArrayList<>();
    private List<Filter> locationFilters = new ArrayList<>();

    /**
     * Selection is kept here so it survives row recycling; set membership relies on Filter's
     * equals and hashCode.
     */
    private HashSet<Filter> checkedPositions = new HashSet<>();
    private HashSet<Filter> checkedLocations = new HashSet<>();

    private FilterSelectionListener filterSelectionListener;

    ParticipantFiltersAdapter(FilterSelectionListener filterSelectionListener,
                              Context context) {
        this.filterSelectionListener = filterSelectionListener;
        this.context = context;
    }

    /**
     * Replaces both lists, storing the caller's list objects as they are, and drops all selections
     * without calling the listener.
     */
    void setFilters(List<Filter> positionFilters, List<Filter> locationFilters) {
        this.positionFilters = positionFilters;
        this.locationFilters = locationFilters;
        checkedPositions.clear();
        checkedLocations.clear();
        notifyDataSetChanged();
    }

    void clearSelections() {
        checkedLocations.clear();
        checkedPositions.clear();
        notifyDataSetChanged();
        // Unlike setFilters, this reports the now empty selection to the listener.
        notifyCheckStateChange();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case FILTER:
                View filterItemView = inflater.inflate(R.layout.filter_list_item, parent, false);
                return new FilterViewHolder(filterItemView);
            // Any view type other than FILTER gets a header holder.
            default:
                View headerView = inflater.inflate(R.layout.filter_header_list_item, parent, false);
                return new FilterHeaderViewHolder(headerView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        if (vh.getItemViewType() == FILTER) {
            final FilterViewHolder filter = (FilterViewHolder) vh;

            final boolean isLocation;

            int positionCount = positionFilters.size();
            // Example: with 3 position filters, rows 1 to 3 are positions, row 4 is the location
            // header and every row from 5 on is a location; with no position filters, every filter
            // row is a location.
            if (positionCount == 0 || position > positionCount) {
                isLocation = true;
            } else {
                isLocation = false;
            }

            final Filter filterObj;
            // With 3 position filters, row 5 maps to location index 5 - (2 + 3) = 0; with none,
            // row 1 maps to index 0.
            if (isLocation) {
                // Minus filter count, minus position header, count of position filters, minus location header
                filterObj = locationFilters.get(position -
                        (positionCount > 0 ? 2 + positionCount : 1));
            } else {
                // Row 0 is the positions header, so row 1 is position index 0.
                filterObj = positionFilters.get(position - 1);
            }

            filter.positionName.setText(filterObj.getName());
            int color = filterObj.hasColor() ? filterObj.getColor()
                    : ContextCompat.getColor(context, R.color.gray);
            filter.checkBox.setSupportButtonTintList(ColorStateList.valueOf(color));
            // The old listener is removed before setChecked, so restoring a recycled box's state
            // does not fire the previous row's listener and alter the sets.
            filter.checkBox.setOnCheckedChangeListener(null);

            boolean isChecked = isLocation ? checkedLocations.contains(filterObj) :
                    checkedPositions.contains(filterObj);
            filter.checkBox.setChecked(isChecked);
            // isLocation and filterObj are captured for this bind, so the listener edits the right
            // set for this row.
            filter.checkBox.setOnCheckedChangeListener((checkbox, isCheckedNew) -> {
                HashSet<Filter> checked = isLocation ? checkedLocations : checkedPositions;
                if (isCheckedNew) {
                    checked.add(filterObj);
                } else {
                    checked.remove(filterObj);
                }

                // Every toggle sends the full current selection, not just the filter that changed.
                notifyCheckStateChange();
            });
        } else {
            final FilterHeaderViewHolder header = (FilterHeaderViewHolder) vh;
            final boolean isPositionHeader = vh.getItemViewType() == POSITION_HEADER;

            header.headerText.setText(isPositionHeader ? R.string.label_positions :
                    R.string.label_locations);
            header.headerImage.setImageResource(isPositionHeader ? R.drawable.ic_positions_nav :
                    R.drawable.ic_locations);
        }
    }

    public int getCheckedCount() {
        return checkedPositions.size() + checkedLocations.size();
    }

    private void notifyCheckStateChange() {
        // Copies are passed, so changes the listener makes to these lists do not reach the
        // adapter's sets.
        filterSelectionListener.onFiltersSelected(new ArrayList<>(checkedPositions),
                new ArrayList<>(checkedLocations));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // If there are no position filters then this is a location header
            return positionFilters.isEmpty() ? LOCATION_HEADER : POSITION_HEADER;
        } else if (!positionFilters.isEmpty() && position == positionFilters.size() + 1) {
            // Since we have prior filter, meaning there are position items, we just need the
            // boundary to be after
            return LOCATION_HEADER;
        } else {
            return FILTER;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 positions and 2 locations give 3 + 2 + 2 headers = 7 rows; 0 positions and 2
        // locations give 3 rows.
        int count = positionFilters.size() + locationFilters.size();
        if (!positionFilters.isEmpty()) {
            count += 1;
        }
        if (!locationFilters.isEmpty()) {
            count += 1;
        }

        return count;
    }

    /**
     * Holds one filter row, whose check box is tinted with the filter's color or gray.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check_box)
        AppCompatCheckBox checkBox;

        @BindView(R.id.position_name)
        TextView positionName;

        FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public class FilterHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_image)
        ImageView headerImage;

        @BindView(R.id.header_text)
        TextView headerText;

        FilterHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface FilterSelectionListener {

        /**
         * Receives the checked position and location filters after each change.
         */
        void onFiltersSelected(List<Filter> checkedPositions, List<Filter> checkedLocations);

    }

}
