/*
 * Binds the payroll list screen layout to typed fields, including the toolbar and a splash block,
 * each wrapped in a nested binding. inflate produces the tree and passes it to bind, which
 * resolves the children by id one after another and stops with a NullPointerException at the first
 * missing one. The root is exposed twice, as getRoot and as rootPayroll, because bind casts the
 * same view for both.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentPayrollListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout preOnboardedLayout;

  @NonNull
  public final RecyclerView recyclerPayrollList;

  /**
   * The root view itself, taken by cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayout rootPayroll;

  /**
   * A nested binding over the included splash layout, made from that layout's root view.
   */
  @NonNull
  public final LayoutAttendanceSplashBinding splashLayout;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private FragmentPayrollListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout preOnboardedLayout,
      @NonNull RecyclerView recyclerPayrollList, @NonNull LinearLayout rootPayroll,
      @NonNull LayoutAttendanceSplashBinding splashLayout,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.preOnboardedLayout = preOnboardedLayout;
    this.recyclerPayrollList = recyclerPayrollList;
    this.rootPayroll = rootPayroll;
    this.splashLayout = splashLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayrollListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; the addView below does the attaching and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payroll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayrollListBinding bind(@NonNull View rootView) {
    // Always tracks the id of the latest lookup, so the exception message names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.pre_onboarded_layout;
      ConstraintLayout preOnboardedLayout = ViewBindings.findChildViewById(rootView, id);
      if (preOnboardedLayout == null) {
        break missingId;
      }

      id = R.id.recycler_payroll_list;
      RecyclerView recyclerPayrollList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPayrollList == null) {
        break missingId;
      }

      // Runs between the id lookups with no null check, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout rootPayroll = (LinearLayout) rootView;

      id = R.id.splash_layout;
      View splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }
      // The included layout is first found as a plain View so its null check shares the break
      // path; only then is it wrapped.
      LayoutAttendanceSplashBinding bindingSplashLayout = LayoutAttendanceSplashBinding.bind(splashLayout);

      id = R.id.swipe_refresh_layout;
      ThemeAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is also an included layout, so its field holds a ToolbarDefaultBinding rather
      // than the view.
      ToolbarDefaultBinding bindingToolbar = ToolbarDefaultBinding.bind(toolbar);

      return new FragmentPayrollListBinding((LinearLayout) rootView, preOnboardedLayout,
          recyclerPayrollList, rootPayroll, bindingSplashLayout, swipeRefreshLayout,
          bindingToolbar);
    }
    // getResourceName gives the full resource name, so the message reads as the missing view's id
    // entry, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
