/*
 * Binds the fragment_scheduler layout, whose ConstraintLayout root holds an add-shift floating
 * action button, a calendar container and calendar host, next and previous controls, a ViewPager,
 * tabs and an included toolbar. Inflation in either overload funnels into bind. bind finds the
 * eight children by id in declaration order and throws, naming the first id it fails to find. The
 * toolbar is the one child not stored as a raw view: it is wrapped in its own
 * ToolbarDefaultBinding, so callers reach its inner views through that nested binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnotix.wiw.R;
import com.valnotix.wiw.calendar.CalendarHostView;
import com.valnotix.wiw.ui.SwipeInterceptConstraintLayout;
import com.valnotix.wiw.util.FontTabLayout;

public final class FragmentSchedulerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addShiftFab;

  @NonNull
  public final SwipeInterceptConstraintLayout calendar;

  @NonNull
  public final CalendarHostView calendarHost;

  /**
   * nextButton and previousButton are typed as plain View, so any widget class with these ids
   * satisfies bind.
   */
  @NonNull
  public final View nextButton;

  @NonNull
  public final View previousButton;

  @NonNull
  public final ViewPager schedulePager;

  @NonNull
  public final FontTabLayout tabs;

  /**
   * Holds a nested binding rather than a view; the toolbar's own root is reachable through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Called only from bind; the toolbar argument is the nested binding built from the view found
   * under R.id.toolbar.
   */
  private FragmentSchedulerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addShiftFab,
      @NonNull SwipeInterceptConstraintLayout calendar, @NonNull CalendarHostView calendarHost,
      @NonNull View nextButton, @NonNull View previousButton, @NonNull ViewPager schedulePager,
      @NonNull FontTabLayout tabs, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.addShiftFab = addShiftFab;
    this.calendar = calendar;
    this.calendarHost = calendarHost;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.schedulePager = schedulePager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root during inflation even when attachToParent is
    // false; attaching is deferred to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and each one overwrites id first, so the error below names the
    // first absent view, not all of them.
    missingId: {
      id = R.id.addShiftFab;
      FloatingActionButton addShiftFab = ViewBindings.findChildViewById(rootView, id);
      if (addShiftFab == null) {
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

      id = R.id.schedulePager;
      ViewPager schedulePager = ViewBindings.findChildViewById(rootView, id);
      if (schedulePager == null) {
        break missingId;
      }

      id = R.id.tabs;
      FontTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout rather than a widget
      // used directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure while binding the included toolbar's own children arises inside
      // ToolbarDefaultBinding.bind rather than through the missing-view path of this method.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root; it runs only after every child, including the
      // toolbar binding, has been resolved.
      return new FragmentSchedulerBinding((ConstraintLayout) rootView, addShiftFab, calendar,
          calendarHost, nextButton, previousButton, schedulePager, tabs, binding_toolbar);
    }
    // getResourceName converts the stored numeric id into a readable resource name, so the message
    // shows, for example, an id/tabs entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
