/*
 * Binds the fragment_employee_list layout's six required views to typed fields on a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up each
 * id in a fixed order, and the first miss ends in a NullPointerException that names it.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentEmployeeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView employeeRecyclerView;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final TextView emptyStateDesc;

  @NonNull
  public final ImageView emptyStateWiwLogo;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout refreshLayout;

  private FragmentEmployeeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView employeeRecyclerView, @NonNull ConstraintLayout emptyState,
      @NonNull TextView emptyStateDesc, @NonNull ImageView emptyStateWiwLogo,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ThemeAwareSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.employeeRecyclerView = employeeRecyclerView;
    this.emptyState = emptyState;
    this.emptyStateDesc = emptyStateDesc;
    this.emptyStateWiwLogo = emptyStateWiwLogo;
    this.lottieLoading = lottieLoading;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root view, which bind needs;
    // attaching, when asked for, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.employeeRecyclerView;
      RecyclerView employeeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeeRecyclerView == null) {
        break missingId;
      }

      // The ids mix styles: empty_state, empty_state_desc and empty_state_wiw_logo use underscores
      // while the rest are camelCase, so each R.id name must be copied exactly rather than derived
      // from its field name.
      id = R.id.empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_state_desc;
      TextView emptyStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDesc == null) {
        break missingId;
      }

      id = R.id.empty_state_wiw_logo;
      ImageView emptyStateWiwLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateWiwLogo == null) {
        break missingId;
      }

      // The loading view's id here is lottieLoading, while the picker layout uses lottie_loading,
      // so the two constants cannot be used in place of each other.
      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ThemeAwareSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentEmployeeListBinding((ConstraintLayout) rootView, employeeRecyclerView,
          emptyState, emptyStateDesc, emptyStateWiwLogo, lottieLoading, refreshLayout);
    }
    // id still holds the first id whose lookup returned null, so the message names that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
