/*
 * Adapts Site objects into compact list rows showing the name, an optional address line and a
 * round badge with the name's first character on the site's color. Views are reused through a
 * holder kept as each row's tag. The is_editing flag is fixed at construction and sets each row's
 * mode: a visible remove button, or a row tap that opens the site's detail screen. getAllItems and
 * getSiteIds read back the current rows in display order.
 */
package com.valnotix.wiw.ui.shift.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.valnotix.core.model.Site;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.site.SiteDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The SiteMiniAdapter is a wrapper around the core data set, responsible
 * for adapting it to a list view.
 */
public class SiteMiniAdapter extends ArrayAdapter<Site> {

    private LayoutInflater mInflater;
    /**
     * Fixed by the constructor, so every row of one adapter behaves the same way.
     */
    private boolean is_editing = false;

    /**
     * Caches the row's child views on first inflation, so rebinding a recycled row needs no
     * further lookups.
     */
    class ViewHolder {
        TextView     line;
        ImageView    color;
        TextView     line2;
        ImageButton  taggedSite;
    }


    /**
     * Starts empty; rows appear only as sites are added.
     */
    public SiteMiniAdapter(Context context, boolean is_editing) {
        super(context, R.layout.list_item_mini_position);
        this.mInflater = LayoutInflater.from(context);
        this.is_editing = is_editing;
    }

    public void add(Site object) {
        super.add(object);
    }

    // ArrayAdapter overwrite

    public long getItemId(int position) {
        // The id comes from the Site itself rather than the row index, so it stays with the site
        // after earlier rows are removed.
        return getItem(position).getId();
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is attached with setTag; recycled rows get the holder back from getTag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_mini_location,null);
            holder = new ViewHolder();
            holder.line   = (TextView)    convertView.findViewById(R.id.textview_location);
            holder.color  = (ImageView)   convertView.findViewById(R.id.imageview_location);
            holder.line2  = (TextView)    convertView.findViewById(R.id.textview_location_address);
            holder.taggedSite   = (ImageButton)   convertView.findViewById(R.id.button_tagged_location);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Site info = getItem(position);

        // Line 1: Name
        // ->
        holder.line.setText(info.getName());

        // Line2: Address
        // ->
        if( info.getAddress().isEmpty() )
            holder.line2.setVisibility(View.GONE);
        else {
            // An empty address hides the second line. A non-empty one also resets visibility,
            // because a recycled row may have been hidden for an earlier site.
            holder.line2.setText(info.getAddress());
            holder.line2.setVisibility(View.VISIBLE);
        }

        // Color: Initials with site background color
        // ->
        TextDrawable drawable = TextDrawable.builder().buildRound(String.valueOf(info.getName().charAt(0)),Integer.valueOf(info.getColor()));
        // For a site named "Depot" the badge reads "D". charAt(0) needs a non-empty name.
        holder.color.setBackgroundDrawable(drawable);

        // The listener keeps the position of this bind and removes whatever item sits at that
        // position when tapped, then redraws the list.
        holder.taggedSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(getItem(position));
                refreshList();
            }
        });

        // Only non-editing adapters make the row tappable. The whole site goes to the detail
        // screen as JSON under the "Sites" extra.
        if (is_editing == false) {
            convertView.setOnClickListener((view) -> {
                final Intent intent = new Intent(getContext(), SiteDetailActivity.class);
                intent.putExtra("Sites", info.getJSON());
                getContext().startActivity(intent);
            });
        }

        // Visibility is set on every bind, so a recycled row cannot keep the state it had before.
        if (is_editing) {
            holder.taggedSite.setVisibility(View.VISIBLE);
        } else {
            holder.taggedSite.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Returns one id per row in display order. Duplicate sites give duplicate ids.
     */
    public List<Long> getSiteIds() {
        List<Long> mSelectedIds = new ArrayList<Long>();
        List<Site> items = getAllItems();
        for (Site obj : items) {
            mSelectedIds.add(obj.getId());
        }
        return mSelectedIds;
    }

    /**
     * Builds a new list by walking getCount, so later changes to the adapter do not affect the
     * returned list.
     */
    public List<Site> getAllItems() {
        final List<Site> resultsHolder = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            final Site obj = getItem(i);
            resultsHolder.add(obj);
        }
        return resultsHolder;
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

}
