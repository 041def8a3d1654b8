/*
 * Adapts User objects into compact rows showing the full name, an optional tappable phone number,
 * and a round avatar loaded through Picasso. Alongside ArrayAdapter's own items, the class keeps
 * mData, a second list. add fills both lists, setData replaces mData, and getData returns mData
 * keyed by id. One constructor supplies a phone-tap callback and the other sets is_editing, which
 * shows a remove button on each row.
 */
package com.valnotix.wiw.ui.shift.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.squareup.picasso.Picasso;
import com.valnotix.core.model.User;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.util.CircleTransformation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The UserMiniAdapter is a wrapper around the core data set, responsible
 * for adapting it to a list view.
 */
public class UserMiniAdapter extends ArrayAdapter<User>
{
    private LayoutInflater mInflater;
    /**
     * Null when the editing constructor is used, so phone taps then do nothing.
     */
    private OnPhoneClickListener mListener;
    /**
     * Kept in step with the adapter's rows by add and the remove button. setData replaces only
     * this list, not the rows shown.
     */
    private List<User> mData = new ArrayList<>();
    /**
     * Stays false when the listener constructor is used.
     */
    private boolean is_editing = false;

    class ViewHolder {
       TextView     line;
       TextView     line2;
       ImageButton  taggedUser;
       ImageView    avatar;
    }


    public UserMiniAdapter(Context context, OnPhoneClickListener listener) {
       super(context, R.layout.list_item_mini_user);
       this.mInflater = LayoutInflater.from(context);
       this.mListener = listener;
    }

    public UserMiniAdapter(Context context, boolean is_editing) {
       super(context, R.layout.list_item_mini_user);
       this.mInflater = LayoutInflater.from(context);
       this.is_editing = is_editing;
    }

    public long getItemId(int position) {
       return getItem(position).getId();
    }

    /**
     * Appends to both lists, so row i and mData entry i refer to the same user.
     */
    public void add(User object) {
       super.add(object);
       mData.add(object);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder holder;

       if (convertView == null) {
          // The parent is passed with false, so the row gets the parent's layout params without
          // being attached; the list view attaches it itself.
          convertView = mInflater.inflate(R.layout.list_item_mini_user, parent, false);
          holder = new ViewHolder();
          holder.line         = (TextView)    convertView.findViewById(R.id.textview_user_name);
          holder.line2        = (TextView)    convertView.findViewById(R.id.textview_user_detail);
          holder.taggedUser   = (ImageButton) convertView.findViewById(R.id.button_tagged_user);
          holder.avatar       = (ImageView)   convertView.findViewById(R.id.imageview_user);
          convertView.setTag(holder);
       }
       else {
          holder = (ViewHolder) convertView.getTag();
       }

       final User info = getItem(position);

       // Line 1: Name
       // ->
       holder.line.setText(info.getFullName());

       // Line2: Phone Number
       // ->
       String number = info.getFormattedPhoneNumber();
       // A non-empty number is shown, and with a listener a tap passes the formatted number on. An
       // empty number hides the line.
       if( number.isEmpty() == false ) {
          holder.line2.setText(number);
          holder.line2.setVisibility(View.VISIBLE);
          if( mListener != null ) {
             holder.line2.setOnClickListener( (view) -> mListener.phoneClicked(number));
          }
       }
       else {
          holder.line2.setVisibility(View.GONE);
       }

           // Avatar
           // ->
           if (info.getId() == 0) {
               // A user with id 0 gets a plain circle in the tertiary text color. Any pending
               // Picasso load for this recycled view is cancelled first, so it cannot later
               // overwrite this drawable.
               int color = this.getContext().getResources().getColor(R.color.tertiary_text_color);
               Drawable drawable = TextDrawable.builder().buildRound("", color);
            Picasso.with(CynoVioBaseApplication.getInstance()).cancelRequest(holder.avatar);
            holder.avatar.setImageDrawable(drawable);
         }
         else {
            // Other users load the avatar URL for size 60. The empty round image is shown while
            // loading and on failure.
            Picasso.with(CynoVioBaseApplication.getInstance())
                    .load( info.getAvatar().getUrlForGivenSize(60) )
                    .transform(new CircleTransformation())
                    .placeholder(R.drawable.user_image_empty_round)
                    .transform(new CircleTransformation())
                    .error(R.drawable.user_image_empty_round)
                    .transform(new CircleTransformation())
                    .into(holder.avatar);
         }

        // Removes the entry at the bound position from mData and the matching row from the
        // adapter, which relies on both lists keeping the same order.
        holder.taggedUser.setOnClickListener(v -> {
            mData.remove(mData.get(position));
            remove(getItem(position));
            refreshList();
        });

        // Set on every bind so recycled rows always match this adapter's mode.
        if (is_editing) {
            holder.taggedUser.setVisibility(View.VISIBLE);
        } else {
            holder.taggedUser.setVisibility(View.GONE);
        }

       return convertView;
    }

    /**
     * One id per row in display order, read through getAllItems.
     */
    public List<Long> getUserIds() {
        List<Long> mSelectedIds = new ArrayList<Long>();
        List<User> items = getAllItems();
        for (User obj : items) {
            mSelectedIds.add(obj.getId());
        }
        return mSelectedIds;
    }

    /**
     * A new snapshot list; later changes to the adapter do not affect it.
     */
    public List<User> getAllItems() {
        final List<User> resultsHolder = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            final User obj = getItem(i);
            resultsHolder.add(obj);
        }
        return resultsHolder;
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    /**
     * Map keeps mData order. A repeated id keeps its first position but takes the later user, so
     * [A(1), B(2), A2(1)] becomes {1: A2, 2: B}.
     */
    public Map<Long,User> getData() {
       LinkedHashMap<Long,User> dataHash = new LinkedHashMap<>();
       for( User user : mData ) {
          dataHash.put(user.getId(),user);
       }
       return dataHash;
    }

    /**
     * Replaces mData with the map's values in the map's iteration order.
     */
    public void setData(Map<Long,User> data) {
       mData.clear();
       for(Map.Entry<Long,User> entry : data.entrySet()) {
          mData.add(entry.getValue());
       }
    }

    /**
     * Implemented by the caller to receive the formatted number of a tapped phone line.
     */
    public interface OnPhoneClickListener {
        void phoneClicked(String phoneNumber);
    }
}
