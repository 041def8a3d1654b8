/*
 * Binds the activity_payroll_detail layout: a ConstraintLayout root holding a loading animation, a
 * no-data section, a RecyclerView, a swipe-refresh layout, a toolbar, and a total-hours row with
 * its text. bind looks up each child below the root in the order the fields are declared and wraps
 * the no-data and toolbar views in their own binding types. It then returns a populated instance,
 * or throws naming the first id it could not find. The private constructor is reached only after
 * every lookup in bind has succeeded, and each field is final and set exactly once there.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityPayrollDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This is an alias of the root view, kept under the layout root's id name. It is not a separate
   * child, so no lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout rootPayrollDetail;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final ConstraintLayout totalHoursLayout;

  @NonNull
  public final AppCompatTextView totalHoursText;

  private ActivityPayrollDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rootPayrollDetail,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull ConstraintLayout totalHoursLayout, @NonNull AppCompatTextView totalHoursText) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.noDataLayout = noDataLayout;
    this.recycler = recycler;
    this.rootPayrollDetail = rootPayrollDetail;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.totalHoursLayout = totalHoursLayout;
    this.totalHoursText = totalHoursText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned View is the layout root rather than
    // the parent. bind then casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_payroll_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because parent.addView is called
      // unconditionally in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayrollDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieLoading;
      // The typed locals rely on the generic return of findChildViewById. An id bound to a view of
      // another class fails with ClassCastException at this assignment, rather than reaching the
      // missing-id path.
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // This lookup yields a plain View because only the nested LayoutNoDataBinding is stored; the
      // raw view is not kept in a field.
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

      // Neither a lookup nor an id change happens here, because the root itself is reused. A root
      // of another type throws ClassCastException instead of the missing-id exception.
      ConstraintLayout rootPayrollDetail = (ConstraintLayout) rootView;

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

      id = R.id.totalHoursLayout;
      ConstraintLayout totalHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursLayout == null) {
        break missingId;
      }

      id = R.id.totalHoursText;
      AppCompatTextView totalHoursText = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share a type, such as
      // the two ConstraintLayouts, so swapping them would still compile.
      return new ActivityPayrollDetailBinding((ConstraintLayout) rootView, lottieLoading,
          binding_noDataLayout, recycler, rootPayrollDetail, swipeRefresh, binding_toolbar,
          totalHoursLayout, totalHoursText);
    }
    // For example, a layout lacking recycler leaves id at R.id.recycler, and the message becomes
    // the fixed prefix plus that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
