/*
 * Gives typed access to the views of the activity_payroll_summary layout: a loading animation, a
 * no-data include, a RecyclerView, a swipe-refresh layout and a toolbar include. The inflate
 * overloads inflate without attaching, optionally add the root to a parent, and hand the root to
 * bind. bind resolves each child by ID, binds the two includes through their own binding types,
 * and constructs the instance. A missing required view stops bind with an exception that names the
 * missing ID.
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

public final class ActivityPayrollSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  /**
   * Holds a nested binding for the view with ID noDataLayout, so that layout's children can be
   * reached through this field.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the layout root itself under this field name, which is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootPayrollPositionSummary;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefresh;

  /**
   * Holds a nested binding for the view with ID toolbar, built only once that view has been found.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityPayrollSummaryBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPayrollSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without parent-derived layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayrollSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, because attaching would make it return the parent
    // and bind would then search the wrong view. The manual addView below attaches the layout root
    // instead.
    View root = inflater.inflate(R.layout.activity_payroll_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayrollSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets every failed lookup reach the shared error code with id set to the
    // view that was not found.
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
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast happens only after lottieLoading, noDataLayout and recycler have been found. A
      // root that is not a ConstraintLayout throws ClassCastException here.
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
      // ToolbarDefaultBinding.bind runs only after the null check above, so it always gets a real
      // view.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityPayrollSummaryBinding((ConstraintLayout) rootView, lottieLoading,
          binding_noDataLayout, recycler, rootPayrollPositionSummary, swipeRefresh,
          binding_toolbar);
    }
    // The integer ID of the failed lookup is resolved to its resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
