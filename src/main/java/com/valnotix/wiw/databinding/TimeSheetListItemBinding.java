/*
 * Gives typed access to the time sheet list item layout: a FrameLayout root holding an icon, two
 * text views for details and hours, and a plain view for the shift color. bind looks the children
 * up in a fixed order: icon_complete_time, text_details, text_hours, then view_shift_color. It
 * stops at the first missing one and throws a NullPointerException that names it. The root is
 * exposed both through getRoot and as rootTimeSheetItem.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class TimeSheetListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconCompleteTime;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout rootTimeSheetItem;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textHours;

  /**
   * Typed as a plain View, so the view_shift_color id may belong to any view type.
   */
  @NonNull
  public final View viewShiftColor;

  private TimeSheetListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconCompleteTime, @NonNull FrameLayout rootTimeSheetItem,
      @NonNull TextView textDetails, @NonNull TextView textHours, @NonNull View viewShiftColor) {
    this.rootView = rootView;
    this.iconCompleteTime = iconCompleteTime;
    this.rootTimeSheetItem = rootTimeSheetItem;
    this.textDetails = textDetails;
    this.textHours = textHours;
    this.viewShiftColor = viewShiftColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSheetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSheetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the layout root, with parent only supplying layout
    // params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.time_sheet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSheetListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ImageView iconCompleteTime = ViewBindings.findChildViewById(rootView, R.id.icon_complete_time);
      if (iconCompleteTime == null) {
        id = R.id.icon_complete_time;
        break missingId;
      }

      // This cast runs only after the icon lookup succeeds, so a layout missing the icon reports
      // the missing id rather than a ClassCastException.
      FrameLayout rootTimeSheetItem = (FrameLayout) rootView;

      TextView textDetails = ViewBindings.findChildViewById(rootView, R.id.text_details);
      if (textDetails == null) {
        id = R.id.text_details;
        break missingId;
      }

      TextView textHours = ViewBindings.findChildViewById(rootView, R.id.text_hours);
      if (textHours == null) {
        id = R.id.text_hours;
        break missingId;
      }

      View viewShiftColor = ViewBindings.findChildViewById(rootView, R.id.view_shift_color);
      if (viewShiftColor == null) {
        id = R.id.view_shift_color;
        break missingId;
      }

      return new TimeSheetListItemBinding((FrameLayout) rootView, iconCompleteTime,
          rootTimeSheetItem, textDetails, textHours, viewShiftColor);
    }
    // For example, a layout with the icon and text_details but no text_hours stops at the third
    // check, so id holds the text_hours id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
