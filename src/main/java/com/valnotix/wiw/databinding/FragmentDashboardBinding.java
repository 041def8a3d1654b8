/*
 * Binds the dashboard layout, a ConstraintLayout root, to typed references for its custom
 * dashboard widgets, an overlay view, a RecyclerView and an included toolbar held as a nested
 * binding. inflate builds the tree and delegates to bind. bind resolves each id in order and
 * throws on the first absent one, so a constructed instance has every field set.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.clockin.ClockInBottomSheet;
import com.valnotix.wiw.clockin.button.ClockinButton;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;
import com.valnotix.wiw.ui.widget.DashboardFrameLayout;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout activityDashboardSwipeRefreshLayout;

  /**
   * Same object as rootView; the root's own id is taken by casting rather than by a child search.
   */
  @NonNull
  public final ConstraintLayout activityRootDashboard;

  /**
   * Declared as plain View, so any widget class under this id binds without a type mismatch.
   */
  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final ClockInBottomSheet clockInBottomSheet;

  @NonNull
  public final ClockinButton clockInView;

  @NonNull
  public final DashboardFrameLayout dashboardFramelayout;

  @NonNull
  public final RecyclerView recyclerDashboard;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeAwareSwipeRefreshLayout activityDashboardSwipeRefreshLayout,
      @NonNull ConstraintLayout activityRootDashboard, @NonNull View backgroundOverlay,
      @NonNull ClockInBottomSheet clockInBottomSheet, @NonNull ClockinButton clockInView,
      @NonNull DashboardFrameLayout dashboardFramelayout, @NonNull RecyclerView recyclerDashboard,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.activityDashboardSwipeRefreshLayout = activityDashboardSwipeRefreshLayout;
    this.activityRootDashboard = activityRootDashboard;
    this.backgroundOverlay = backgroundOverlay;
    this.clockInBottomSheet = clockInBottomSheet;
    this.clockInView = clockInView;
    this.dashboardFramelayout = dashboardFramelayout;
    this.recyclerDashboard = recyclerDashboard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params for that container
    // while leaving it unattached.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so the throw below names the first view missing in this
    // order. The custom widget types are set by inference, so a plain view under one of their ids
    // fails with ClassCastException instead.
    missingId: {
      id = R.id.activity_dashboard_swipe_refresh_layout;
      ThemeAwareSwipeRefreshLayout activityDashboardSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityDashboardSwipeRefreshLayout == null) {
        break missingId;
      }

      // Taken from the root itself because findChildViewById searches only descendants. It cannot
      // be null, so it has no break.
      ConstraintLayout activityRootDashboard = (ConstraintLayout) rootView;

      id = R.id.backgroundOverlay;
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.clockInBottomSheet;
      ClockInBottomSheet clockInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clockInBottomSheet == null) {
        break missingId;
      }

      id = R.id.clock_in_view;
      // ClockinButton is inferred as the return type, so the view with this id in the layout must
      // be that class or a subclass.
      ClockinButton clockInView = ViewBindings.findChildViewById(rootView, id);
      if (clockInView == null) {
        break missingId;
      }

      id = R.id.dashboard_framelayout;
      DashboardFrameLayout dashboardFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFramelayout == null) {
        break missingId;
      }

      id = R.id.recycler_dashboard;
      RecyclerView recyclerDashboard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Stored as a ToolbarDefaultBinding built from the found include, not as the raw view.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root is cast again. A root that is not a ConstraintLayout would already have failed at
      // the earlier cast for activityRootDashboard.
      return new FragmentDashboardBinding((ConstraintLayout) rootView,
          activityDashboardSwipeRefreshLayout, activityRootDashboard, backgroundOverlay,
          clockInBottomSheet, clockInView, dashboardFramelayout, recyclerDashboard, binding_toolbar);
    }
    // The integer id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
