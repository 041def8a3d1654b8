/*
 * Backs a location spinner from its own private list instead of the ArrayAdapter's built-in
 * storage: callers add or remove locations, then call refreshList to sort and redraw. The closed
 * spinner shows the name in an action-bar subtitle layout, while drop-down rows use a plain name
 * layout. Each layout has its own holder class, so a recycled view is only reused for the layout
 * it came from. addItem, removeItem and clearList do not notify the view, so callers need
 * refreshList afterwards.
 */
package com.valnotix.wiw.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.db.models.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AllLocationListAdapter extends ArrayAdapter<Location> {
    /**
     * getCount, getItem and getItemId all read this list, so the ArrayAdapter's own add and remove
     * methods would not change what is shown.
     */
    private List<Location> DATA = new ArrayList<Location>();

    private LayoutInflater mInflater;

    public AllLocationListAdapter(Context aContext) {
        super(aContext, R.layout.list_item_location_name);

        mInflater = LayoutInflater.from(aContext);
    }

    @Override
    public int getCount() {
        return DATA.size();
    }

    @Override
    public Location getItem(int position) {
        // Positions past the end give null instead of throwing, and getItemId then returns 0 for
        // them.
        return position >= DATA.size() ? null : DATA.get(position);
    }

    public int getItemPosition(Location item){
        // Matches by Location.equals and gives -1 when the item is absent.
        return DATA.indexOf(item);
    }

    @Override
    public long getItemId(int position) {
        Location item = getItem(position);
        return item != null ? item.id : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        ActionBarViewHolder holder;

        // The instanceof check stops a view inflated by getDropDownView from being reused here,
        // because the two row layouts differ.
        if (convertView != null && convertView.getTag() instanceof ActionBarViewHolder) {
            view = convertView;
            holder = (ActionBarViewHolder) view.getTag();
        }else{
            view = mInflater.inflate(R.layout.list_item_location_actionbar, null);
            holder = new ActionBarViewHolder();
            holder.name = (TextView) view.findViewById(R.id.actionbar_subtitle);
            view.setTag(holder);
        }

        Location info = getItem(position);

        // Null only past the end of the list; a recycled view then keeps the name it showed
        // before.
        if(info != null){
            holder.name.setText(info.name);
        }


        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View view;

        ViewHolder holder;

        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }else{

            view = mInflater.inflate(R.layout.list_item_location_name, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.location_name);
            view.setTag(holder);

        }

        Location info = getItem(position);

        holder.name.setText(info.name);

        return view;
    }

    public void addItem(Location data) {
        // If the item already exists, remove it so it is
        // re-added at the end of the list
        if (DATA.contains(data)) {
            DATA.remove(data);
        }
        DATA.add(data);
    }

    public void removeItem(Location data) {
        if(DATA.contains(data)) {
            DATA.remove(data);
        }
    }

    public void refreshList(){
        Collections.sort(DATA, new Comparator<Location>() {
            @Override
            public int compare(Location o1, Location o2) {

                // The entry whose name equals the all_locations string is pinned first, and the
                // rest sort by name ignoring case, so [Zeta, all, alpha] becomes [all, alpha,
                // Zeta].
                String allLocsString = CynoVioBaseApplication.getInstance().getResources().getString(R.string.all_locations);

                return o1.name.equals(allLocsString) ? -1 : o2.name.equals(allLocsString) ?
                        1 : o1.name.compareToIgnoreCase(o2.name);
            }
        });
        // The sort works in place on DATA, so the notify is what makes the spinner read the new
        // order.
        notifyDataSetChanged();
    }

    public void clearList(){
        DATA.clear();
    }

    public List<Location> getData() {
        // Returns the live list, so changes a caller makes show up only after refreshList.
        return DATA;
    }

    class ViewHolder {
        TextView name;
    }

    class ActionBarViewHolder {
        TextView name;
    }


}
