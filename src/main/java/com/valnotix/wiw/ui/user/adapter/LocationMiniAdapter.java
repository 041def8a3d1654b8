/*
 * Lists Location rows showing the name, plus the address only when it is non-empty, in a compact
 * layout. In editing mode each row shows a remove button; otherwise the button is hidden and
 * tapping the row opens LocationDetailActivity with the location id as the "Location" extra.
 * Besides ArrayAdapter's own items, the class keeps a second list, mData, which is updated only by
 * add() and by the remove button. getData and getLocations read mData, while getAllItems and
 * getLocationIds read the adapter's items.
 */
package com.valnotix.wiw.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.location.LocationDetailActivity;
import com.valnotix.core.model.Location;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationMiniAdapter extends ArrayAdapter<Location> {

    /**
     * Parallel copy of the items; ArrayAdapter methods other than the overridden add, such as
     * addAll, insert or clear, do not touch it.
     */
    private List<Location> mData = new ArrayList<Location>();
    private LayoutInflater mInflater;
    private boolean is_editing = false;

    public LocationMiniAdapter(Context context, boolean is_editing_param) {
        super( context, R.layout.list_item_mini_location );
        mInflater = LayoutInflater.from( context );

        is_editing = is_editing_param;
    }

    @Override
    public long getItemId(int i) {
        // Uses the Location's own id, so a row's id stays tied to the location rather than to its
        // position.
        return getItem( i ).getId();
    }

    @Override
    public void add(Location object) {
        super.add( object );
        mData.add( object );
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;

        if (view == null) {
            view = mInflater.inflate( R.layout.list_item_mini_location, null );
            holder = new ViewHolder();
            holder.line = (TextView) view.findViewById( R.id.textview_location );
            holder.line2 = (TextView) view.findViewById( R.id.textview_location_address );
            holder.taggedLocation = (ImageButton) view.findViewById( R.id.button_tagged_location );
            view.setTag( holder );
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final Location location = getItem( position );

        holder.line.setText( location.getName() );

        if (location.getAddress().isEmpty()) {
            holder.line2.setVisibility( View.GONE );
        } else {
            holder.line2.setText( location.getAddress() );
            holder.line2.setVisibility( View.VISIBLE );
        }

        holder.taggedLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound to remove the item from both
                // mData and the adapter, then redraws the list.
                mData.remove( mData.get( position ) );
                remove( getItem( position ) );
                refreshList();
            }
        });

        // The click listener is set only when not editing; because is_editing is fixed at
        // construction, recycled views never carry a listener from the other mode.
        if (!is_editing) view.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LocationDetailActivity.class );
            intent.putExtra("Location", location.getId());
            getContext().startActivity(intent);
        });

        if (is_editing) holder.taggedLocation.setVisibility( View.VISIBLE );
        else holder.taggedLocation.setVisibility( View.GONE );

        return view;

    }

    /**
     * Reads the adapter's items, not mData, and keeps their display order.
     */
    public List<Long> getLocationIds(){
        List<Long> location_ids = new ArrayList<>();
        for (Location loc : getAllItems()) {
            location_ids.add(loc.getId());
        }

        return location_ids;
    }

    public List<Location> getAllItems() {
        List<Location> items = new ArrayList<>();

        for(int ii = 0; ii < getCount(); ii++) {
            items.add(getItem(ii));
        }

        return items;
    }

    class ViewHolder {
        TextView line;
        TextView line2;
        ImageButton taggedLocation;
    }

    public void refreshList(){
        notifyDataSetChanged();
    }


    /**
     * LinkedHashMap keeps mData order; with two locations sharing id 7, the entry stays in the
     * first one's slot but holds the later Location.
     */
    public Map<Long, Location> getData() {
        Map<Long, Location> map = new LinkedHashMap<>();

        for (Location l : mData) {
            map.put( l.getId(), l );
        }

        return map;
    }

    /**
     * Returns the internal list itself, so changes made by a caller also change what getData
     * reports.
     */
    public List<Location> getLocations() {
        return mData;
    }

}
