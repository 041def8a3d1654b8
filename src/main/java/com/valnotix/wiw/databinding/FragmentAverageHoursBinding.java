/*
 * Gathers the views of the fragment_average_hours layout, including a bar chart, a refresh
 * container and two custom view types, into final fields. The inflate overloads pass the inflated
 * root to bind, which finds each required child id in a fixed order. bind throws at the first one
 * missing; if all are present, it constructs the instance privately. The root LinearLayout is
 * stored both as the private rootView returned by getRoot and as the public rootAverageHours
 * field.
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
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;
import com.valnotix.wiw.ui.dashboard.cards.OnDemandPayDashboardItem;

public final class FragmentAverageHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart avgHoursChart;

  @NonNull
  public final ConstraintLayout avgHoursChartContainer;

  @NonNull
  public final TextView avgHoursText;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * The view under ewa_banner must be an OnDemandPayDashboardItem. The lookup result is cast at
   * assignment in bind, so another class there throws ClassCastException.
   */
  @NonNull
  public final OnDemandPayDashboardItem ewaBanner;

  @NonNull
  public final TextView findMoreHoursButton;

  /**
   * Typed as plain View, so any view class under my_hours_divider satisfies the lookup.
   */
  @NonNull
  public final View myHoursDivider;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * The same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout rootAverageHours;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView weeklyHoursText;

  /**
   * Private, so instances come only from bind once all eleven references are found or derived.
   */
  private FragmentAverageHoursBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart avgHoursChart, @NonNull ConstraintLayout avgHoursChartContainer,
      @NonNull TextView avgHoursText, @NonNull ConstraintLayout bottomContainer,
      @NonNull OnDemandPayDashboardItem ewaBanner, @NonNull TextView findMoreHoursButton,
      @NonNull View myHoursDivider, @NonNull LinearLayout noDataLayout,
      @NonNull LinearLayout rootAverageHours,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView weeklyHoursText) {
    this.rootView = rootView;
    this.avgHoursChart = avgHoursChart;
    this.avgHoursChartContainer = avgHoursChartContainer;
    this.avgHoursText = avgHoursText;
    this.bottomContainer = bottomContainer;
    this.ewaBanner = ewaBanner;
    this.findMoreHoursButton = findMoreHoursButton;
    this.myHoursDivider = myHoursDivider;
    this.noDataLayout = noDataLayout;
    this.rootAverageHours = rootAverageHours;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.weeklyHoursText = weeklyHoursText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAverageHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAverageHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so addView does the attaching and bind always
    // gets the layout root. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_average_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAverageHoursBinding bind(@NonNull View rootView) {
    // id tracks the view currently being looked up, so after a break it names the one that was not
    // found.
    int id;
    // Leaving this block by break is the only route to the exception. Success returns from inside
    // it.
    missingId: {
      id = R.id.avg_hours_chart;
      BarChart avgHoursChart = ViewBindings.findChildViewById(rootView, id);
      if (avgHoursChart == null) {
        break missingId;
      }

      id = R.id.avg_hours_chart_container;
      ConstraintLayout avgHoursChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (avgHoursChartContainer == null) {
        break missingId;
      }

      id = R.id.avg_hours_text;
      TextView avgHoursText = ViewBindings.findChildViewById(rootView, id);
      if (avgHoursText == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ewa_banner;
      OnDemandPayDashboardItem ewaBanner = ViewBindings.findChildViewById(rootView, id);
      if (ewaBanner == null) {
        break missingId;
      }

      id = R.id.find_more_hours_button;
      TextView findMoreHoursButton = ViewBindings.findChildViewById(rootView, id);
      if (findMoreHoursButton == null) {
        break missingId;
      }

      id = R.id.my_hours_divider;
      View myHoursDivider = ViewBindings.findChildViewById(rootView, id);
      if (myHoursDivider == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it, so no id is set and this step cannot break.
      // A non-LinearLayout root throws ClassCastException here.
      LinearLayout rootAverageHours = (LinearLayout) rootView;

      id = R.id.swipe_refresh_layout;
      // The swipe refresh container is looked up after the chart and text views, so if several are
      // missing, an earlier missing view is the one reported.
      ThemeAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.weekly_hours_text;
      TextView weeklyHoursText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyHoursText == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so getRoot and rootAverageHours return one
      // object.
      return new FragmentAverageHoursBinding((LinearLayout) rootView, avgHoursChart,
          avgHoursChartContainer, avgHoursText, bottomContainer, ewaBanner, findMoreHoursButton,
          myHoursDivider, noDataLayout, rootAverageHours, swipeRefreshLayout, weeklyHoursText);
    }
    // For example, a missing no_data_layout gives "Missing required view with ID:
    // com.valnotix.wiw:id/no_data_layout", thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first id missing in lookup order reaches this message, and later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
