/*
 * Binds the views of the employee activity list layout, whose root is a RelativeLayout, to typed
 * final fields. The inflate methods build the layout and pass its root to bind. bind finds each
 * required child by ID, wraps the included no-data layout in its own binding, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentEmployeeActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonClockin;

  /**
   * Holds the same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final RelativeLayout employeeActivityListRootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  private FragmentEmployeeActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonClockin,
      @NonNull RelativeLayout employeeActivityListRootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull LayoutNoDataBinding noDataLayout,
      @NonNull RecyclerView recycler, @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.buttonClockin = buttonClockin;
    this.employeeActivityListRootView = employeeActivityListRootView;
    this.lottieLoading = lottieLoading;
    this.noDataLayout = noDataLayout;
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_employee_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeActivityListBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup so the message after the labeled block names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.buttonClockin;
      LinearLayout buttonClockin = ViewBindings.findChildViewById(rootView, id);
      if (buttonClockin == null) {
        break missingId;
      }

      // Taken from rootView itself with no lookup, so it can never cause a missing-ID failure; the
      // cast fails if the root is not a RelativeLayout.
      RelativeLayout employeeActivityListRootView = (RelativeLayout) rootView;

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // Found as a plain View and then wrapped by LayoutNoDataBinding.bind; an exception from that
      // call passes straight out of this method.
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

      id = R.id.swipeRefreshLayout;
      ThemeAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all five looked-up children exist; rootView is cast again here and is
      // the same object as employeeActivityListRootView.
      return new FragmentEmployeeActivityListBinding((RelativeLayout) rootView, buttonClockin,
          employeeActivityListRootView, lottieLoading, binding_noDataLayout, recycler,
          swipeRefreshLayout);
    }
    // Converts the stored ID to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
