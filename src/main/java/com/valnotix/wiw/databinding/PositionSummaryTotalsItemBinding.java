/*
 * Holds typed references to the views of the position_summary_totals_item layout. These are a
 * LinearLayout root, one color view typed only as View, and six text views for a position name and
 * its holiday, overtime, PTO, regular and total hours. Callers either use inflate, which inflates
 * the layout resource, optionally attaches it to a parent and then calls bind, or pass an already
 * inflated view straight to bind. bind looks up each child by id in a fixed order and throws at
 * the first one it cannot find, so a returned binding has all seven child fields set.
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

public final class PositionSummaryTotalsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under this id, and callers get no TextView
   * methods on it.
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
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private PositionSummaryTotalsItemBinding(@NonNull LinearLayout rootView,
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
  public static PositionSummaryTotalsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build layout params from,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionSummaryTotalsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, while attaching is
    // always left to the addView below; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.position_summary_totals_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionSummaryTotalsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so a break leaves id on the view that was
      // missing. For example, if the color and holiday hours views are found but the name view is
      // not, the block is left with id equal to R.id.position_summary_name.
      id = R.id.position_summary_color;
      // findChildViewById searches below rootView, not the root itself. The result type is
      // inferred from the variable, so a view of another class under this id throws
      // ClassCastException rather than returning null.
      View positionSummaryColor = ViewBindings.findChildViewById(rootView, id);
      if (positionSummaryColor == null) {
        break missingId;
      }

      id = R.id.position_summary_holiday_hours;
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

      // The root is cast only after all seven children are found, so a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      return new PositionSummaryTotalsItemBinding((LinearLayout) rootView, positionSummaryColor,
          positionSummaryHolidayHours, positionSummaryName, positionSummaryOvertimeHours,
          positionSummaryPtoHours, positionSummaryRegularHours, positionSummaryTotalHours);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name, so the exception names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
