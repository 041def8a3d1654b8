/*
 * Gives typed access to the views of the activity_assign_task_list layout, including a loading
 * animation and a swipe-to-refresh container. inflate builds the tree and hands the root to bind.
 * bind resolves five children by id in a fixed order, binds the included toolbar through
 * ToolbarDefaultBinding, and throws a NullPointerException naming the first id not found.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityAssignTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final TextView noDataLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipe;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAssignTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull TextView noDataLayout,
      @NonNull RecyclerView recycler, @NonNull ThemeAwareSwipeRefreshLayout swipe,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.noDataLayout = noDataLayout;
    this.recycler = recycler;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container. It stays detached
    // until the caller adds it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assign_task_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a non-null parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignTaskListBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the resource that was not found.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. When
    // several views are missing, only the first in the order lottie_loading, no_data_layout,
    // recycler, swipe, toolbar is reported.
    missingId: {
      id = R.id.lottie_loading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      TextView noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe;
      ThemeAwareSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityAssignTaskListBinding((LinearLayout) rootView, lottieLoading, noDataLayout,
          recycler, swipe, binding_toolbar);
    }
    // Only a break reaches this. The int id is turned into its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
