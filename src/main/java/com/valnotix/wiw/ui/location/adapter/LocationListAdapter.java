/*
 * Binds Location objects to list rows and filters them by text. Each row keeps a ViewHolder in its
 * tag, so its child views are looked up only once when the row is first inflated and reused after
 * that. A row shows the name, shows the address only when it is not empty, and shows a round
 * letter icon in the location's default color. matchesFilter supplies the text-match rule to the
 * base filter adapter, and getData turns mData back into an id-keyed map.
 */
package com.valnotix.wiw.ui.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.valnotix.core.model.Location;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.base.list.adapter.FilterArrayAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocationListAdapter extends FilterArrayAdapter<Location> {

    private LayoutInflater mInflater;

    public LocationListAdapter(Context c) {
        super(c, R.layout.list_item_location);
        mInflater = LayoutInflater.from(c);
    }

    @Override
    public long getItemId(int position) {
        Location item = getItem(position);
        // Positions with no item report id 0 instead of throwing.
        return (item != null) ? item.getId() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A nested view holder is used here to avoid calling findViewById() each time
        // getView() is called. We only look up the ImageView/TextView after it is inflated once (below).
        ViewHolder holder;
        // A recycled view is reused only if its tag holds a ViewHolder; otherwise a fresh row is
        // inflated and its child views are looked up and cached in a new holder.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = mInflater.inflate(R.layout.list_item_location, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.location_name);
            holder.details = (TextView) convertView.findViewById(R.id.location_details);
            holder.image = (ImageView) convertView.findViewById(R.id.map_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Location info = getItem(position);
        holder.name.setText(info.getName());
        // A recycled row may have been hidden for an earlier item, so VISIBLE is set again in the
        // non-empty branch, not only GONE in the empty one.
        if (info.getAddress().isEmpty()) {
            holder.details.setVisibility(View.GONE);

        } else {
            holder.details.setText(info.getAddress());
            holder.details.setVisibility(View.VISIBLE);
        }
        holder.name.setText(info.getName());
        // The icon letter is the first character of the name, for example "Warehouse" gives "W";
        // an empty name passes "" so charAt(0) is never called on an empty string.
        TextDrawable drawable = TextDrawable.builder().buildRound(info.getName().isEmpty() ? "" : String.valueOf(info.getName().charAt(0)), info.getDefaultLocationColor());
        holder.image.setBackgroundDrawable(drawable);


        return convertView;
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    public Map<Long, Location> getData() {
        Map<Long, Location> dataHash = new LinkedHashMap<Long, Location>();
        // LinkedHashMap keeps mData order; if two entries share an id, the later Location replaces
        // the earlier one but keeps its first position.
        for (Location l: mData)
            dataHash.put(l.getId(), l);

        return dataHash;
    }

    @Override
    protected boolean matchesFilter(String query, Location location) {
        // Both sides are lowercased, so the query "MAIN" matches the address "12 main st"; a match
        // in either the name or the address is enough.
        return location.getName().toLowerCase().contains(query.toLowerCase()) || location.getAddress().toLowerCase().contains(query.toLowerCase());
    }

    class ViewHolder {
        TextView name;
        TextView details;
        ImageView image;
    }
}
