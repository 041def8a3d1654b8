/*
 * Gives typed access to the views of the worked and scheduled hours layout: an MPAndroidChart bar
 * chart, two text views and a no data layout. The inflate overloads load
 * R.layout.layout_worked_and_scheduled_hours and pass the root to bind. bind finds the four
 * children by id and fails on the first one that is absent. bind also accepts a view inflated
 * elsewhere, and the resulting instance is immutable and holds the ConstraintLayout root.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.valnotix.wiw.R;

public final class LayoutWorkedAndScheduledHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the chart class itself, so the view with this id must be a BarChart, or the generic
   * lookup fails with ClassCastException when its result is assigned.
   */
  @NonNull
  public final BarChart avgHoursChart;

  @NonNull
  public final TextView findMoreHoursBtn;

  @NonNull
  public final TextView headerWorkedScheduledHours;

  /**
   * Found by the snake_case id no_data_layout; only the field name is in camel case.
   */
  @NonNull
  public final LinearLayout noDataLayout;

  private LayoutWorkedAndScheduledHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart avgHoursChart, @NonNull TextView findMoreHoursBtn,
      @NonNull TextView headerWorkedScheduledHours, @NonNull LinearLayout noDataLayout) {
    this.rootView = rootView;
    this.avgHoursChart = avgHoursChart;
    this.findMoreHoursBtn = findMoreHoursBtn;
    this.headerWorkedScheduledHours = headerWorkedScheduledHours;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkedAndScheduledHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkedAndScheduledHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView below; the parent only shapes the layout params during
    // inflation.
    View root = inflater.inflate(R.layout.layout_worked_and_scheduled_hours, parent, false);
    // parent must be non-null whenever attachToParent is true, or this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkedAndScheduledHoursBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is overwritten before each lookup, so after a break it names the missing view; for
    // example, if the chart and button exist but the header does not, the message names
    // headerWorkedScheduledHours.
    missingId: {
      id = R.id.avgHoursChart;
      BarChart avgHoursChart = ViewBindings.findChildViewById(rootView, id);
      if (avgHoursChart == null) {
        break missingId;
      }

      id = R.id.findMoreHoursBtn;
      TextView findMoreHoursBtn = ViewBindings.findChildViewById(rootView, id);
      if (findMoreHoursBtn == null) {
        break missingId;
      }

      id = R.id.headerWorkedScheduledHours;
      TextView headerWorkedScheduledHours = ViewBindings.findChildViewById(rootView, id);
      if (headerWorkedScheduledHours == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even when all four children were found.
      return new LayoutWorkedAndScheduledHoursBinding((ConstraintLayout) rootView, avgHoursChart,
          findMoreHoursBtn, headerWorkedScheduledHours, noDataLayout);
    }
    // Turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
