/*
 * Lists Position rows in a compact layout showing only the name. In editing mode each row shows a
 * remove button that drops that item and redraws the list; otherwise the button is hidden and rows
 * have no click action. getAllItems and getPositionIds read the adapter's current items in order.
 */
package com.valnotix.wiw.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valnotix.wiw.R;
import com.valnotix.core.model.Position;

import java.util.ArrayList;
import java.util.List;

public class   PositionMiniAdapter extends ArrayAdapter<Position> {
    private LayoutInflater mInflater;
    private boolean is_editing = false;

    public PositionMiniAdapter(Context context, boolean is_editing_param) {
        super( context, R.layout.list_item_mini_position );
        mInflater = LayoutInflater.from( context );
        is_editing = is_editing_param;
    }

    @Override
    public void add(Position object) {
        // Only delegates to ArrayAdapter.add; no separate item list is kept here.
        super.add( object );
    }

    @Override
    public long getItemId(int i) {
        // Row ids come from Position ids, not from list positions.
        return getItem( i ).getId();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;

        if (view == null) {
            view = mInflater.inflate( R.layout.list_item_mini_position, null );
            holder = new ViewHolder();
            holder.line = (TextView) view.findViewById( R.id.textview_position );
            holder.taggedPosition = (ImageButton) view.findViewById( R.id.button_tagged_position );
            view.setTag( holder );
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Position position_object = getItem( position );

        holder.line.setText( position_object.getName() );

        holder.taggedPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item at the position captured when this row was bound, then calls
                // notifyDataSetChanged through refreshList.
                remove( getItem( position ) );
                refreshList();
            }
        });

        if (is_editing) holder.taggedPosition.setVisibility( View.VISIBLE );
        else holder.taggedPosition.setVisibility( View.GONE );

        return view;
    }

    /**
     * Collects ids in display order from a snapshot of the current items.
     */
    public List<Long> getPositionIds(){
        List<Long> position_ids = new ArrayList<>();
        for ( Position p : getAllItems()) {
            position_ids.add( p.getId() );
        }

        return position_ids;
    }


    public List<Position> getAllItems() {
        List<Position> items = new ArrayList<>();

        for(int ii = 0; ii < getCount(); ii++) {
            items.add(getItem( ii ));
        }

        return items;
    }

    class ViewHolder {
        TextView line;
        ImageButton taggedPosition;
    }

    public void refreshList(){
        notifyDataSetChanged();
    }
}
