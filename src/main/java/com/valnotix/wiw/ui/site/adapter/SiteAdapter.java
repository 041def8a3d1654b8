/*
 * Supplies site rows to a filterable list, each showing the name, the address when non-empty, and
 * a round badge with the name's first character in the site's colour. It keeps the mData and
 * mDataUnfiltered lists of FilterArrayAdapter in step. addItem first removes an equal site from
 * both, so re-adding an edited site replaces the old entry. refreshList rebuilds every list from a
 * deduplicated copy. matchesFilter compares the query case-insensitively against name and address.
 */
package com.valnotix.wiw.ui.site.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.valnotix.core.model.Site;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.base.list.adapter.FilterArrayAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SiteAdapter extends FilterArrayAdapter<Site> {

    private LayoutInflater mInflater;

    public SiteAdapter(final Context c) {
        super(c, R.layout.list_item_site);
        mInflater = LayoutInflater.from(c);
    }

    @Override
    public long getItemId(int position) {
        final Site item = getItem(position);
        // Positions with no item report id 0.
        return item != null ? item.getId() : 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final ViewHolder holder;
        // A recycled view is reused only when its tag is a ViewHolder; otherwise a new row is
        // inflated and its views are cached in a fresh holder.
        if ((convertView != null) && (convertView.getTag() instanceof ViewHolder)) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.list_item_site, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.site_name);
            holder.details = (TextView) convertView.findViewById(R.id.site_details);
            holder.color = (ImageView) convertView.findViewById(R.id.imageview_site);
            convertView.setTag(holder);
        }
        final Site info = getItem(position);
        // An empty address hides the details line entirely, so the row shows the name alone.
        if(info.getAddress().isEmpty()) {
            holder.details.setVisibility(View.GONE);
        } else {
            holder.details.setText(info.getAddress());
            holder.details.setVisibility(View.VISIBLE);
        }

        holder.name.setText(info.getName());
        final TextDrawable drawable = TextDrawable.builder().buildRound(String.valueOf(info.getName().charAt(0)), info.getColor());
        holder.color.setBackgroundDrawable(drawable);

        return convertView;
    }

    @Override
    public void addItem(final Site data) {
        // Equality here is Site.equals. For each list, an existing equal entry is removed before
        // the superclass adds the new one, so each list holds at most one copy of a site.
        if (mData.contains(data)) {
            mData.remove(data);
        }
        if (mDataUnfiltered.contains(data)) {
            mDataUnfiltered.remove(data);
        }
        super.addItem(data);
    }

    class ViewHolder {
        TextView name;
        TextView details;
        View color;
    }


    public void refreshList() {
        List<Site> resultsHolder = new ArrayList<Site>();
        resultsHolder.addAll(mData); // Yes we're duplicating, but we're going to dedup
        // Do the deduping
        HashSet<Site> hs = new HashSet<Site>();
        hs.addAll(resultsHolder);
        resultsHolder.clear();
        resultsHolder.addAll(hs);

        // After clearing, mData, mDataUnfiltered and the base ArrayAdapter list are each refilled
        // with the same deduplicated sites before the list view is notified.
        this.clearList();
        mData.addAll(resultsHolder);
        mDataUnfiltered.addAll(resultsHolder);
        super.clear();
        super.addAll(resultsHolder);

        notifyDataSetChanged();
    }

    /**
    * @return The data held by this adapter
    */
    public List<Site> getData() {
        // Returns the mData field itself, so callers that change this list change the adapter's
        // data directly.
        return mData;
    }

    @Override
    protected boolean matchesFilter(String query, Site item) {
        // Both sides are lower-cased, so the query "Main" matches the address "12 main st" as well
        // as a name containing "MAIN".
        return item.getName().toLowerCase().contains(query.toLowerCase()) || item.getAddress().toLowerCase().contains(query.toLowerCase());
    }
}
