/*
 * Gives typed access to the time sheet header layout: a RelativeLayout root holding an ImageView
 * with id icon and two text views for the day and total hours. bind finds the three children in
 * order (icon, text_view_day, view_total_hours) and throws a NullPointerException naming the first
 * one absent. The inflate methods inflate the layout and delegate to bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class TimeSheetListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView viewTotalHours;

  private TimeSheetListItemHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView textViewDay, @NonNull TextView viewTotalHours) {
    this.rootView = rootView;
    this.icon = icon;
    this.textViewDay = textViewDay;
    this.viewTotalHours = viewTotalHours;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSheetListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSheetListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the root itself. Attaching follows by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.time_sheet_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSheetListItemHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView textViewDay = ViewBindings.findChildViewById(rootView, R.id.text_view_day);
      if (textViewDay == null) {
        id = R.id.text_view_day;
        break missingId;
      }

      TextView viewTotalHours = ViewBindings.findChildViewById(rootView, R.id.view_total_hours);
      if (viewTotalHours == null) {
        id = R.id.view_total_hours;
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new TimeSheetListItemHeaderBinding((RelativeLayout) rootView, icon, textViewDay,
          viewTotalHours);
    }
    // id holds the first missing id, which getResourceName turns into a name for the message. For
    // example, it is the text_view_day id when icon exists but the day view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
