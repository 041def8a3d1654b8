/*
 * Shows GsonBase items as rows with a header, an optional detail line and a round image, and
 * filters them by header prefix. Two lists are kept: the full set given to setData and the list
 * currently shown, which the filter replaces. Users get a Picasso avatar, while positions, sites
 * and locations get a round letter drawable in their colour. notifyDataSetInvalidated copies the
 * full set back into the shown list, which is how filtering is undone.
 */
package com.valnotix.wiw.ui.base.list.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.squareup.picasso.Picasso;
import com.valnotix.core.model.Avatar;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.util.CircleTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataListAdapter extends BaseAdapter implements Filterable {

  /**
   * mData is what the list shows; mStaticData keeps the full set and is locked when read or
   * written, because filtering reads it off the main thread.
   */
  private List<GsonBase> mData = new ArrayList<GsonBase>();
  private List<GsonBase> mStaticData = new ArrayList<GsonBase>();
  private LayoutInflater mInflater;

  private Context mContext;

  private DataListFilter mFilter;

  public DataListAdapter(Context c) {
    super();
    mContext = c;
    mInflater = LayoutInflater.from(c);
  }

  @Override
  public int getCount() {
    return mData.size();
  }

  @Override
  public GsonBase getItem(int position) {
    // Returns null past the end; getView would then fail on the null item.
    if (position >= mData.size()) return null;
    return mData.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they change whenever filtering changes the shown list.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    DataViewHolder holder;

    if (convertView != null && convertView.getTag() instanceof DataViewHolder) {
      holder = (DataViewHolder) convertView.getTag();
    } else {
      convertView = mInflater.inflate(R.layout.list_item_data_list_fragment, null);
      holder = new DataViewHolder();
      holder.header = (TextView) convertView.findViewById(R.id.object_header);
      holder.detail = (TextView) convertView.findViewById(R.id.object_detail);
      holder.image = (ImageView) convertView.findViewById(R.id.object_image);
      convertView.setTag(holder);
    }

    GsonBase info = getItem(position);
    holder.header.setText(info.getHeader());
    // An empty detail string hides the detail line; a detail text is shown only when present.
    if (info.getDetail().equals("")) holder.detail.setVisibility(View.GONE);
    else {
      holder.detail.setVisibility(View.VISIBLE);
      holder.detail.setText(info.getDetail());
    }

    if (info instanceof User) {

      // A user with id 0 gets a round blank drawable in the tertiary text colour instead of an
      // avatar.
      if (((User) info).getId() == 0) {
        int textColor = CynoVioBaseApplication.getInstance().getResources().getColor(R.color.tertiary_text_color);
        Drawable drawable = TextDrawable.builder().buildRound("", textColor);
        holder.image.setImageDrawable(drawable);
      } else {
        Avatar image = ((User) info).getGraphic();
        Picasso.with(mContext).load(image.getUrlForGivenSize(90)).transform(new CircleTransformation()).error(R.drawable.user_image_empty_round).transform(new CircleTransformation()).placeholder(R.drawable.user_image_empty_round).transform(new CircleTransformation()).into(holder.image);
      }
    }

    if (info instanceof Position) {
      Drawable drawable = TextDrawable.builder().buildRound(String.valueOf(info.getHeader().charAt(0)), ((Position) info).getColorInt());
      holder.image.setBackgroundDrawable(drawable);
    }

    if (info instanceof Site) {
      Drawable drawable = TextDrawable.builder().buildRound(String.valueOf(info.getHeader().charAt(0)), ((Site) info).getColorInt());
      holder.image.setBackgroundDrawable(drawable);
    }

    if (info instanceof Location) {
      // The all_locations entry is matched by its header text and shows a blank circle; other
      // locations show their first letter, or blank when the header is empty.
      if (info.getHeader().equals(CynoVioBaseApplication.getInstance().getResources().getString(R.string.all_locations))) {
        Drawable drawable = TextDrawable.builder().buildRound("", ((Location) info).getColorInt());
        holder.image.setBackgroundDrawable(drawable);
      } else {
        Drawable drawable = TextDrawable.builder().buildRound(info.getHeader().isEmpty() ? "" : String.valueOf(info.getHeader().charAt(0)), ((Location) info).getColorInt());
        holder.image.setBackgroundDrawable(drawable);
      }
    }

    return convertView;
  }

  public void clearList() {
    mData.clear();
  }

  @Override
  public Filter getFilter() {
    if (mFilter == null) {
      mFilter = new DataListFilter();
    }
    return mFilter;
  }

  /**
   * Repurposed to restore the full data set into the shown list and then redraw.
   */
  @Override
  public void notifyDataSetInvalidated() {
    mData.clear();
    for (GsonBase o : mStaticData) {
      mData.add(o);
    }
    notifyDataSetChanged();
  }

  class DataViewHolder {
    TextView detail;
    TextView header;
    ImageView image;
  }

  public List<GsonBase> getData() {
    return mData;
  }

  /**
   * Neither setData overload notifies the list; callers must call notifyDataSetChanged or
   * notifyDataSetInvalidated afterwards.
   */
  public void setData(Map<Long, Location> data) {
    mData.clear();
    synchronized (mStaticData) {
      mStaticData.clear();
      for (Map.Entry<Long, Location> iLocation : data.entrySet()) {
        mData.add(iLocation.getValue());
        mStaticData.add(iLocation.getValue());
      }
    }
  }

  public void setData(List<GsonBase> data) {
    mData.clear();
    synchronized (mStaticData) {
      mStaticData.clear();
      for (GsonBase object : data) {
        mData.add(object);
        mStaticData.add(object);
      }
    }
  }

  private class DataListFilter extends Filter {
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      if (constraint != null && constraint.length() != 0) {
        List<GsonBase> nData = new ArrayList<GsonBase>();
        List<GsonBase> staticData;
        synchronized (mStaticData) {
          staticData = new ArrayList<GsonBase>(mStaticData);
        }
        for (GsonBase i : staticData) {
          // Matches by case-insensitive prefix of the header, so the query "no" keeps "North" but
          // not "Snow".
          if (i.getHeader().toUpperCase().startsWith(constraint.toString().toUpperCase())) nData.add(i);
        }
        results.values = nData;
        results.count = nData.size();
      }
      return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // A null or empty query and a query with no matches both give a count of 0, so the shown
      // list stays as it was rather than becoming empty.
      if (results.count != 0) {
        mData = (List<GsonBase>) results.values;
        notifyDataSetChanged();
      }
    }
  }
}
