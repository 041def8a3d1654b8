/*
 * Binds the timesheet layout, whose root is a RelativeLayout, to four required children: a
 * progress bar, a total text, a list and an inner RelativeLayout. inflate creates the tree and
 * delegates to bind. bind looks up each child by id and either builds the binding or throws naming
 * the first id it could not find. Unlike the refresh-layout bindings, none of the exposed fields
 * aliases the root.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentTimeSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar openTimesheetProgress;

  @NonNull
  public final TextView payPeriodTotal;

  @NonNull
  public final RecyclerView recyclerTimesheet;

  /**
   * This is a separate child found by R.id.total_layout, distinct from the root even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout totalLayout;

  private FragmentTimeSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar openTimesheetProgress, @NonNull TextView payPeriodTotal,
      @NonNull RecyclerView recyclerTimesheet, @NonNull RelativeLayout totalLayout) {
    this.rootView = rootView;
    this.openTimesheetProgress = openTimesheetProgress;
    this.payPeriodTotal = payPeriodTotal;
    this.recyclerTimesheet = recyclerTimesheet;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root, and that root is what bind
    // expects. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSheetBinding bind(@NonNull View rootView) {
    int id;
    // id records the last lookup, so a break reports exactly the view that failed. For example, if
    // only total_layout is absent, the three earlier lookups succeed and the message names
    // R.id.total_layout.
    missingId: {
      id = R.id.open_timesheet_progress;
      ProgressBar openTimesheetProgress = ViewBindings.findChildViewById(rootView, id);
      if (openTimesheetProgress == null) {
        break missingId;
      }

      id = R.id.pay_period_total;
      TextView payPeriodTotal = ViewBindings.findChildViewById(rootView, id);
      if (payPeriodTotal == null) {
        break missingId;
      }

      id = R.id.recycler_timesheet;
      RecyclerView recyclerTimesheet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimesheet == null) {
        break missingId;
      }

      id = R.id.total_layout;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // The root cast runs after all lookups. If the layout's top element is not a RelativeLayout,
      // this throws ClassCastException rather than the missing-view exception.
      return new FragmentTimeSheetBinding((RelativeLayout) rootView, openTimesheetProgress,
          payPeriodTotal, recyclerTimesheet, totalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
