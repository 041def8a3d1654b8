/*
 * Shows a mixed list of search results in one row layout: a header, an optional detail line and a
 * round image. The image depends on the result's runtime type. Users get a remote picture loaded
 * through Picasso and cut into a circle. Sites, locations and every other type get a round text
 * drawable whose colour is the Integer returned by getGraphic. The list passed to the constructor
 * is used directly, so the caller and this adapter share it.
 */
package com.valnotix.wiw.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.squareup.picasso.Picasso;
import com.valnotix.wiw.R;
import com.valnotix.wiw.db.models.Base;
import com.valnotix.wiw.db.models.Location;
import com.valnotix.wiw.db.models.Site;
import com.valnotix.wiw.db.models.User;
import com.valnotix.wiw.util.CircleTransformation;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

    /**
     * The empty list is replaced in the constructor, so getData and clearList act on the caller's
     * list.
     */
    private List<Base> mData = new ArrayList<Base>();

    private Context mContext;

    private LayoutInflater mInflater;

    public SearchAdapter(Context c, List<Base> data) {

        mContext = c;

        mData = data;

        mInflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Base getItem(int position) {
        // Positions past the end give null instead of throwing.
        return position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        SearchViewHolder holder;

        // Only a view carrying this holder is reused; any other view is replaced by a fresh
        // inflation.
        if (convertView != null && convertView.getTag() instanceof SearchViewHolder) {
            view = convertView;
            holder = (SearchViewHolder) view.getTag();
        } else{
            view = mInflater.inflate(R.layout.list_item_search, null);
            holder = new SearchViewHolder();
            holder.header = (TextView) view.findViewById(R.id.object_header);
            holder.detail = (TextView) view.findViewById(R.id.object_detail);
            holder.image = (ImageView) view.findViewById(R.id.object_image);
            view.setTag(holder);
        }

        Base info = getItem(position);

        holder.header.setText(info.getHeader());
        // getDetail is compared with equals, so it is expected to be non-null; an empty detail
        // hides the second line.
        if(info.getDetail().equals("")){
            holder.detail.setVisibility(View.GONE);
        }else{
            // A recycled view may have the detail hidden
            holder.detail.setVisibility(View.VISIBLE);
            holder.detail.setText(info.getDetail());
        }

        if(info instanceof User){

            // For users, getGraphic holds an image URL; for the other types it holds an Integer
            // colour.
            String image_url = (String) info.getGraphic();

            // The placeholder shows while the picture loads, and the error drawable replaces it if
            // loading fails.
            Picasso.with(mContext).
                    load(image_url).
                    transform(new CircleTransformation()).
                    error(R.drawable.user_image_empty_round).
                    transform(new CircleTransformation()).
                    placeholder(R.drawable.user_image_empty_round).
                    transform(new CircleTransformation()).
                    into(holder.image);

        }else if(info instanceof Site){

            // Non-user results are drawn as a round badge whose text is a string resource chosen
            // per type.
            TextDrawable drawable = TextDrawable.builder().buildRound(mContext.getResources().getString(R.string.letter_for_site), (Integer) info.getGraphic());
            holder.image.setImageDrawable(drawable);

        }else if(info instanceof Location){

            TextDrawable drawable = TextDrawable.builder().buildRound(mContext.getResources().getString(R.string.letter_for_location), (Integer) info.getGraphic());
            holder.image.setImageDrawable(drawable);

        }else {

            TextDrawable drawable = TextDrawable.builder().buildRound(mContext.getResources().getString(R.string.letter_for_position), (Integer) info.getGraphic());
            holder.image.setImageDrawable(drawable);

        }


        return view;
    }

    public void clearList(){
        // Clears the caller's shared list and does not notify the view.
        mData.clear();
    }

    public List<Base> getData() {
        return mData;
    }

    class SearchViewHolder {
        TextView header, detail;
        ImageView image;
    }

}
