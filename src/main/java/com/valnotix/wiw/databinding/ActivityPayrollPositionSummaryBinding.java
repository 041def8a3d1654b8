/*
 * Gives typed access to the views of the activity_payroll_position_summary layout, so callers do
 * not need their own findViewById calls. Both inflate overloads end in bind. bind finds each
 * required child by ID, wraps the noDataLayout and toolbar views in their own binding types, and
 * passes everything to the private constructor. Every reference is final once bind returns. A
 * layout that lacks any required ID fails inside bind with an exception naming that ID, rather
 * than later with a null view.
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
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityPayrollPositionSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  /**
   * Holds the binding built from the view with ID noDataLayout rather than the raw view, so that
   * layout's own children can be reached through it.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the same object as rootView, exposed under the root's own ID.
   */
  @NonNull
  public final ConstraintLayout rootPayrollPositionSummary;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityPayrollPositionSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rootPayrollPositionSummary,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.noDataLayout = noDataLayout;
    this.recycler = recycler;
    this.rootPayrollPositionSummary = rootPayrollPositionSummary;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayrollPositionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the root's XML layout
    // attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayrollPositionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root, and bind needs the layout root. When a parent is given, it only
    // shapes the root's layout params, and the root is added to it by hand just below.
    View root = inflater.inflate(R.layout.activity_payroll_position_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayrollPositionSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block sends every failed lookup to the same error code, and id still holds the
    // ID that was being searched for.
    missingId: {
      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The include is bound only after the null check, so LayoutNoDataBinding.bind always
      // receives a real view.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root itself fills this field. The cast throws ClassCastException if the layout root is
      // not a ConstraintLayout, but only after the three lookups above have succeeded.
      ConstraintLayout rootPayrollPositionSummary = (ConstraintLayout) rootView;

      id = R.id.swipeRefresh;
      ThemeAwareSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // rootView is cast again for the private root field, so it and rootPayrollPositionSummary
      // are the same object.
      return new ActivityPayrollPositionSummaryBinding((ConstraintLayout) rootView, lottieLoading,
          binding_noDataLayout, recycler, rootPayrollPositionSummary, swipeRefresh,
          binding_toolbar);
    }
    // getResourceName turns the integer ID of the first missing view into its full resource name,
    // so a missing toolbar, for example, is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
