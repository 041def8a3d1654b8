/*
 * Binds list_item_entry_history, a ConstraintLayout row with a date header, an event icon over a
 * background image, title and subtitle texts, two plain line views, and a Google Maps MapView.
 * Inflation flows through the three-argument inflate into bind. bind checks the eight children in
 * a fixed order and constructs the binding only when all of them are present. A caller therefore
 * either gets every field non-null or an exception that names the first missing view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.valnotix.wiw.R;

public final class ListItemEntryHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final ImageView eventIconBackground;

  @NonNull
  public final TextView eventSubtitle;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final MapView map;

  /**
   * This constructor is private, so instances come only from bind after every lookup has
   * succeeded. The eight children are stored exactly as found.
   */
  private ListItemEntryHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateHeader, @NonNull ImageView eventIcon,
      @NonNull ImageView eventIconBackground, @NonNull TextView eventSubtitle,
      @NonNull TextView eventTitle, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull MapView map) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
    this.eventIcon = eventIcon;
    this.eventIconBackground = eventIconBackground;
    this.eventSubtitle = eventSubtitle;
    this.eventTitle = eventTitle;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEntryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEntryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the row root and not the parent. addView
    // below attaches it when requested. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_entry_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEntryHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.dateHeader;
      // Lookups run in this order: dateHeader, eventIcon, eventIconBackground, eventSubtitle,
      // eventTitle, lineBottom, lineTop, map. That order decides which id an error reports.
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.eventIcon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.eventIconBackground;
      ImageView eventIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventIconBackground == null) {
        break missingId;
      }

      id = R.id.eventSubtitle;
      TextView eventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (eventSubtitle == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      // lineBottom and lineTop are typed as plain View, so any view class with these ids passes
      // the lookup.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.map;
      // bind only finds the MapView. It passes no lifecycle calls to it; that is left to whoever
      // holds the binding.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ListItemEntryHistoryBinding((ConstraintLayout) rootView, dateHeader, eventIcon,
          eventIconBackground, eventSubtitle, eventTitle, lineBottom, lineTop, map);
    }
    // Example: if lineBottom is absent, id holds R.id.lineBottom when the block breaks. The
    // message then names lineBottom, the views found earlier are dropped, and lineTop and map are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
