/*
 * Binds the activity_payroll_employee_list layout: a ConstraintLayout root with a loading
 * animation, a no-data section, a RecyclerView, a swipe-refresh layout, and a toolbar. bind checks
 * these five children in turn below the root and wraps the no-data and toolbar views in their own
 * bindings. It reuses the root for rootPayrollEmployees, and the first absent id stops it with a
 * NullPointerException naming that id. Both inflate overloads end in bind, and bind can also be
 * used on a tree inflated elsewhere.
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

public final class ActivityPayrollEmployeeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This is the root view under its id name, the same object getRoot returns, not a child found by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootPayrollEmployees;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityPayrollEmployeeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rootPayrollEmployees,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.noDataLayout = noDataLayout;
    this.recycler = recycler;
    this.rootPayrollEmployees = rootPayrollEmployees;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayrollEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayrollEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root and not the parent, which the cast
    // in bind requires.
    View root = inflater.inflate(R.layout.activity_payroll_employee_list, parent, false);
    // Passing attachToParent true with a null parent makes addView throw, so the one-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayrollEmployeeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // Only the nested LayoutNoDataBinding is stored, so the raw view stays a plain View local.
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

      // Taken from the cast root without a lookup or an id change. A root of another type fails
      // here with ClassCastException instead of the missing-id message.
      ConstraintLayout rootPayrollEmployees = (ConstraintLayout) rootView;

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

      // binding_noDataLayout and binding_toolbar are the wrapper objects, not the raw views found
      // above. The arguments must stay in the constructor's parameter order.
      return new ActivityPayrollEmployeeListBinding((ConstraintLayout) rootView, lottieLoading,
          binding_noDataLayout, recycler, rootPayrollEmployees, swipeRefresh, binding_toolbar);
    }
    // For example, if lottieLoading, noDataLayout, and recycler exist but swipeRefresh does not,
    // id was last set to R.id.swipeRefresh, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
