/*
 * Gives typed, final references to the views of one position_summary_item_legacy layout, rooted in
 * a LinearLayout. Both inflate overloads build the tree and pass it to bind, which makes seven
 * lookups in a fixed order and calls the private constructor only after all succeed. It binds no
 * nested layout, so every failure it reports comes from its own lookups.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class PositionSummaryItemLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type under this id is accepted; only the other six fields
   * demand a TextView.
   */
  @NonNull
  public final View positionSummaryColor;

  @NonNull
  public final TextView positionSummaryHolidayHours;

  @NonNull
  public final TextView positionSummaryName;

  @NonNull
  public final TextView positionSummaryOvertimeHours;

  @NonNull
  public final TextView positionSummaryPtoHours;

  @NonNull
  public final TextView positionSummaryRegularHours;

  @NonNull
  public final TextView positionSummaryTotalHours;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is assigned once here.
   */
  private PositionSummaryItemLegacyBinding(@NonNull LinearLayout rootView,
      @NonNull View positionSummaryColor, @NonNull TextView positionSummaryHolidayHours,
      @NonNull TextView positionSummaryName, @NonNull TextView positionSummaryOvertimeHours,
      @NonNull TextView positionSummaryPtoHours, @NonNull TextView positionSummaryRegularHours,
      @NonNull TextView positionSummaryTotalHours) {
    this.rootView = rootView;
    this.positionSummaryColor = positionSummaryColor;
    this.positionSummaryHolidayHours = positionSummaryHolidayHours;
    this.positionSummaryName = positionSummaryName;
    this.positionSummaryOvertimeHours = positionSummaryOvertimeHours;
    this.positionSummaryPtoHours = positionSummaryPtoHours;
    this.positionSummaryRegularHours = positionSummaryRegularHours;
    this.positionSummaryTotalHours = positionSummaryTotalHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionSummaryItemLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container for layout params, so the root's layout_
    // attributes apply only after it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionSummaryItemLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed with attach false so the inflater can build layout params from it.
    // addView attaches next and throws when parent is null.
    View root = inflater.inflate(R.layout.position_summary_item_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionSummaryItemLegacyBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // id is set before each lookup, so it is definitely assigned after the block and names
      // whichever lookup ended it.
      id = R.id.position_summary_color;
      View positionSummaryColor = ViewBindings.findChildViewById(rootView, id);
      if (positionSummaryColor == null) {
        break missingId;
      }

      id = R.id.position_summary_holiday_hours;
      // Each assignment casts the lookup result to the declared type, so a view with the right id
      // but another class throws ClassCastException rather than reaching the missing-view path.
      TextView positionSummaryHolidayHours = ViewBindings.findChildViewById(rootView, id);
      if (positionSummaryHolidayHours == null) {
        break missingId;
      }

      id = R.id.position_summary_name;
      TextView positionSummaryName = ViewBindings.findChildViewById(rootView, id);
      if (positionSummaryName == null) {
        break missingId;
      }

      id = R.id.position_summary_overtime_hours;
      TextView positionSummaryOvertimeHours = ViewBindings.findChildViewById(rootView, id);
      if (positionSummaryOvertimeHours == null) {
        break missingId;
      }

      id = R.id.position_summary_pto_hours;
      TextView positionSummaryPtoHours = ViewBindings.findChildViewById(rootView, id);
      if (positionSummaryPtoHours == null) {
        break missingId;
      }

      id = R.id.position_summary_regular_hours;
      TextView positionSummaryRegularHours = ViewBindings.findChildViewById(rootView, id);
      if (positionSummaryRegularHours == null) {
        break missingId;
      }

      id = R.id.position_summary_total_hours;
      TextView positionSummaryTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (positionSummaryTotalHours == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even after all seven
      // children were found.
      return new PositionSummaryItemLegacyBinding((LinearLayout) rootView, positionSummaryColor,
          positionSummaryHolidayHours, positionSummaryName, positionSummaryOvertimeHours,
          positionSummaryPtoHours, positionSummaryRegularHours, positionSummaryTotalHours);
    }
    // Lookups stop at the first null, so with several ids gone only the earliest in order is
    // named, e.g. "com.valnotix.wiw:id/position_summary_color".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
