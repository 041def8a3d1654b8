/*
 * Holds items grouped into titled sections, each a pair of a header string and its item list, and
 * maps flat list positions onto those sections for a list with pinned headers. Subclasses choose
 * the section key in addItem(T) and build rows through getViewHolder and
 * updateViewHolderDetailsString, which need setContext to have been called first. Items go in
 * through addItem(key, data), then refreshList sorts each section and tells the list to redraw;
 * clearList and removeItem change the data without notifying. The checked ids and the show-checks
 * and check-all flags are kept here for subclasses to read when they bind check boxes.
 */
package com.valnotix.wiw.ui.base.list.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnotix.core.model.Position;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.ui.widget.PinnedAdapter;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sectioned list adapter with pinned section headers whose rows can show check boxes.
 *
 * @param <T> item type shown in the list
 */
public abstract class CheckableBaseItemListAdapter<T extends UniquelyIdentifiablePersistedObject> extends PinnedAdapter {

  /**
   * Sections in insertion order; the flat position of an item is the sum of the sizes of all
   * earlier sections plus its index in its own section.
   */
  private List<Pair<String, List<T>>> DATA = new ArrayList<Pair<String, List<T>>>();

  /**
   * A copy of the ids passed to the constructor, so later changes to the caller's list do not
   * change which rows show as checked.
   */
  private List<Long> mCheckedIds = new ArrayList<Long>();

  private boolean mShouldShowChecks;

  private boolean mCheckAll;

  private User mUser;

  private Context mContext;

  private LayoutInflater mInflater;

  /**
   * Reads the current user and the inflater from the application object, so that object must
   * already be set up when an adapter is built.
   */
  public CheckableBaseItemListAdapter(List<Long> aCheckedIds) {

    mUser = CynoVioBaseApplication.getInstance().getUser_2();

    mCheckedIds.addAll(aCheckedIds);

    mInflater = (LayoutInflater) CynoVioBaseApplication.getInstance().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public LayoutInflater getInflater() {
    return mInflater;
  }

  protected List<Long> getCheckedIds() {
    return mCheckedIds;
  }

  public void setContext(Context aContext) {
    mContext = aContext;
  }

  public Context getContext() {
    return mContext;
  }

  /**
   * Subclasses derive the section key from the item and pass it on to addItem(String, T).
   */
  public abstract void addItem(T obj);

  @Override
  public int getCount() {
    // Counts only items, not headers, because headers are drawn inside item rows by
    // bindSectionHeader.
    int c = 0;
    for (Pair<String, List<T>> p : DATA) {
      c += p.second.size();
    }
    return c;
  }

  @Override
  public UniquelyIdentifiablePersistedObject getItem(int position) {
    // Walks the sections with a running start offset; with section sizes 2 and 3, position 3
    // misses [0,2), then falls in [2,5) and returns index 1 of the second section.
    int c = 0;
    for (int i = 0; i < DATA.size(); i++) {
      if (position >= c && position < c + DATA.get(i).second.size()) {
        return DATA.get(i).second.get(position - c);
      }
      c += DATA.get(i).second.size();
    }
    // A position past the end gets a new empty Shift instead of null.
    return new Shift();
  }

  @Override
  public long getItemId(int position) {
    // The null check is never reached through getItem above, which always returns an object.
    UniquelyIdentifiablePersistedObject object = getItem(position);
    return object != null ? object.getId() : 0;
  }

  @Override
  public void configurePinnedHeader(View header, int position, int alpha) {

  }

  @Override
  public int getPositionForSection(int section) {
    // Clamps the section into range; with 2 sections, section 5 becomes 1 and returns offset 2
    // when the first section holds 2 items. With no sections the clamp gives -1, the loop does not
    // run, and 0 is returned.
    if (section < 0) section = 0;
    if (section >= DATA.size()) section = DATA.size() - 1;
    int c = 0;
    for (int i = 0; i < DATA.size(); i++) {
      if (section == i) {
        return c;
      }
      c += DATA.get(i).second.size();
    }
    return 0;
  }

  @Override
  public int getSectionForPosition(int position) {
    // Uses the same running offset as getItem, but returns -1 when the position lies past every
    // section.
    int c = 0;
    for (int i = 0; i < DATA.size(); i++) {
      if (position >= c && position < c + DATA.get(i).second.size()) {
        return i;
      }
      c += DATA.get(i).second.size();
    }
    return -1;
  }

  @Override
  public String[] getSections() {
    String[] res = new String[DATA.size()];
    for (int i = 0; i < DATA.size(); i++) {
      res[i] = DATA.get(i).first;
    }
    return res;
  }

  @Override
  protected void bindSectionHeader(View view, int position, boolean displaySectionHeader) {
    if (displaySectionHeader) {
      TextView header = (TextView) view.findViewById(R.id.header);
      header.setVisibility(View.VISIBLE);
      // A -1 section index throws ArrayIndexOutOfBoundsException here, which is caught, so the
      // header keeps whatever text it last showed.
      try {
        String[] sections = getSections();
        int index = getSectionForPosition(position);
        header.setText(sections[index]);
      } catch (ArrayIndexOutOfBoundsException e) {
      }
    } else {
      view.findViewById(R.id.header).setVisibility(View.GONE);
    }
  }

  /**
   * Reuses a recycled row only when its tag is this ViewHolder; otherwise inflates the checkbox
   * row layout and caches its child views in a new holder stored as the tag.
   */
  public Pair<ViewHolder, View> getViewHolder(View aConvertView) {

    ViewHolder holder;
    View view;
    if (aConvertView != null && aConvertView.getTag() instanceof ViewHolder) {
      view = aConvertView;
      holder = (ViewHolder) aConvertView.getTag();
    } else {
      view = getInflater().inflate(R.layout.shift_list_item_with_checkbox, null);
      holder = new ViewHolder();
      holder.bottom_row = (FlowLayout) view.findViewById(R.id.shift_details_container);
      holder.avatar = (ImageView) view.findViewById(R.id.user_avatar);
      holder.details_user = (TextView) view.findViewById(R.id.shift_details_user);
      holder.details_position = (TextView) view.findViewById(R.id.shift_details_position);
      holder.details_site_or_location = (TextView) view.findViewById(R.id.shift_details_location_or_site);
      holder.time = (TextView) view.findViewById(R.id.shift_time);
      holder.color = view.findViewById(R.id.color_chip);
      holder.check = (CheckBox) view.findViewById(R.id.checkbox);
      view.setTag(holder);
    }
    return new Pair<ViewHolder, View>(holder, view);
  }

  @Override
  protected void onNextPageRequested(int page) {

  }

  /**
   * Fills the user and position text, falling back to the unknown-user and no-position strings
   * when either argument is null; the position name goes through the as_position format string.
   */
  protected void updateViewHolderDetailsString(ViewHolder aHolder, User aUser, Position aPosition) {

    Resources res = getContext().getResources();
    String userName = res.getString(R.string.unknown_user);
    if (aUser != null) {
      userName = aUser.getShortName();
    }

    aHolder.details_user.setText(userName);

    String positionName = res.getString(R.string.no_position);
    if (aPosition != null) {
      positionName = aPosition.getName();
    }

    String rawPositionString = getContext().getResources().getString(R.string.as_position);
    aHolder.details_position.setText(String.format(rawPositionString, positionName));
  }

  public boolean shouldShowChecks() {
    return mShouldShowChecks;
  }

  public void setShowChecks(boolean aShowChecks) {
    mShouldShowChecks = aShowChecks;
  }

  public void setCheckAll(boolean aShouldCheckAll) {
    mCheckAll = aShouldCheckAll;
  }

  public boolean shouldCheckAll() {
    return mCheckAll;
  }

  /**
   * Looks for a section whose key equals the given key; if found, the item goes to the end of it,
   * first removing any equal item so it is not listed twice. A new key makes a new section at the
   * end.
   */
  public void addItem(String key, T data) {
    for (Pair<String, List<T>> p : DATA) {
      if (!p.first.equals(key)) continue;
      if (p.second.contains(data)) p.second.remove(data);
      p.second.add(data);
      return;
    }
    List<T> list = new ArrayList<T>();
    list.add(data);
    DATA.add(Pair.create(key, list));
  }

  public void removeItem(UniquelyIdentifiablePersistedObject data) {
    // items live inside the sections, not in the section list itself
    for (Pair<String, List<T>> p : DATA) {
      p.second.remove(data);
    }
  }

  /**
   * Sorts each section on its own, so section order stays the order in which keys were first
   * added.
   */
  public void refreshList() {

    for (Pair<String, List<T>> p : DATA) {
      Collections.sort(p.second, new Comparator<T>() {
        @Override
        public int compare(T o1, T o2) {

          int i = 0;

          // Users are ordered by full name; shifts by start time, latest first, so starts of 10:00
          // and 09:00 give the 10:00 shift first. Other types compare as equal and keep their
          // order.
          if (o1 instanceof User) {
            String f1 = ((User) o1).getFullName();
            String f2 = ((User) o2).getFullName();
            i = f1.compareTo(f2);
          } else if (o1 instanceof Shift) {
            long s1 = ((Shift) o1).getStartDate().getMillis();
            long s2 = ((Shift) o2).getStartDate().getMillis();
            if (s1 != s2) {
              i = s1 > s2 ? -1 : 1;
            }
          }
          return i;
        }
      });
    }

    notifyDataSetChanged();
  }

  /**
   * Does not call notifyDataSetChanged, so callers refill and call refreshList to redraw.
   */
  public void clearList() {
    DATA.clear();
  }

  /**
   * Returns a new flat list in display order; changing it does not change the sections.
   */
  public List<T> getData() {
    List<T> list = new ArrayList<T>();
    for (Pair<String, List<T>> p : DATA) {
      list.addAll(p.second);
    }
    return list;
  }

  static class ViewHolder {
    FlowLayout bottom_row;
    ImageView avatar;
    TextView details_user;
    TextView details_position;
    TextView details_site_or_location;
    TextView time;
    View color;
    CheckBox check;
  }
}
