/*
 * Gives typed access to the activity_availability layout: a swipe-refresh container, a calendar
 * view with its host view and previous and next controls, an anchor view, a list, and the included
 * toolbar. inflate builds the tree and passes its root to bind. bind resolves eight children by id
 * in a fixed order, binds the toolbar through ToolbarDefaultBinding, and throws a
 * NullPointerException naming the first missing id. getRoot returns the LinearLayout root.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.calendar.CalendarHostView;
import com.valnotix.wiw.ui.SwipeInterceptConstraintLayout;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout activityAvailabilitySwipeRefreshLayout;

  /**
   * balloonAnchor, nextButton and previousButton are typed as plain View, so any widget type
   * satisfies bind. Callers see only the View API unless they cast.
   */
  @NonNull
  public final View balloonAnchor;

  /**
   * Typed as SwipeInterceptConstraintLayout, and calendarHost below as CalendarHostView. bind
   * fails with ClassCastException if the layout declares either id on a different type.
   */
  @NonNull
  public final SwipeInterceptConstraintLayout calendar;

  @NonNull
  public final CalendarHostView calendarHost;

  @NonNull
  public final View nextButton;

  @NonNull
  public final View previousButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeAwareSwipeRefreshLayout activityAvailabilitySwipeRefreshLayout,
      @NonNull View balloonAnchor, @NonNull SwipeInterceptConstraintLayout calendar,
      @NonNull CalendarHostView calendarHost, @NonNull View nextButton,
      @NonNull View previousButton, @NonNull RecyclerView recycler,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.activityAvailabilitySwipeRefreshLayout = activityAvailabilitySwipeRefreshLayout;
    this.balloonAnchor = balloonAnchor;
    this.calendar = calendar;
    this.calendarHost = calendarHost;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailabilityBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the resource that was not found.
    int id;
    // id is set before each lookup so that a break leaves it on the missing view. If calendarHost
    // and recycler are both absent, calendarHost is reported because it is checked earlier.
    missingId: {
      id = R.id.activity_availability_swipe_refresh_layout;
      ThemeAwareSwipeRefreshLayout activityAvailabilitySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityAvailabilitySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.balloonAnchor;
      View balloonAnchor = ViewBindings.findChildViewById(rootView, id);
      if (balloonAnchor == null) {
        break missingId;
      }

      id = R.id.calendar;
      SwipeInterceptConstraintLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendarHost;
      CalendarHostView calendarHost = ViewBindings.findChildViewById(rootView, id);
      if (calendarHost == null) {
        break missingId;
      }

      id = R.id.nextButton;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      View previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityAvailabilityBinding((LinearLayout) rootView,
          activityAvailabilitySwipeRefreshLayout, balloonAnchor, calendar, calendarHost, nextButton,
          previousButton, recycler, binding_toolbar);
    }
    // Reached only through a break. The int id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
