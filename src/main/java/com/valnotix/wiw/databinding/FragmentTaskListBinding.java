/*
 * Binds the fragment_task_list layout. Its ConstraintLayout root holds a description text, an
 * image, an emptyState ConstraintLayout, a ThemeAwareLoadingAnimationView, a
 * ThemeAwareSwipeRefreshLayout and the taskList RecyclerView. inflate builds the root and passes
 * it to bind, which looks up the six children by id, casts the root for taskListFragmentRoot, and
 * constructs the binding. rootView and taskListFragmentRoot are one object. A missing child makes
 * bind throw before any instance exists.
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

public final class FragmentTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyPostingsDesc;

  @NonNull
  public final ImageView emptyPostingsWiwLogo;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView taskList;

  /**
   * Filled by casting the root rather than by lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout taskListFragmentRoot;

  private FragmentTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyPostingsDesc, @NonNull ImageView emptyPostingsWiwLogo,
      @NonNull ConstraintLayout emptyState, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ThemeAwareSwipeRefreshLayout refreshLayout, @NonNull RecyclerView taskList,
      @NonNull ConstraintLayout taskListFragmentRoot) {
    this.rootView = rootView;
    this.emptyPostingsDesc = emptyPostingsDesc;
    this.emptyPostingsWiwLogo = emptyPostingsWiwLogo;
    this.emptyState = emptyState;
    this.lottieLoading = lottieLoading;
    this.refreshLayout = refreshLayout;
    this.taskList = taskList;
    this.taskListFragmentRoot = taskListFragmentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false returns the inflated root, not parent. An attachToParent of true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only the root's descendants, so the root's own id is never matched. The
   * root must also be a ConstraintLayout for the cast to succeed.
   */
  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.empty_postings_desc;
      TextView emptyPostingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyPostingsDesc == null) {
        break missingId;
      }

      id = R.id.empty_postings_wiw_logo;
      ImageView emptyPostingsWiwLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyPostingsWiwLogo == null) {
        break missingId;
      }

      id = R.id.empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ThemeAwareSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.taskList;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout taskListFragmentRoot = (ConstraintLayout) rootView;

      return new FragmentTaskListBinding((ConstraintLayout) rootView, emptyPostingsDesc,
          emptyPostingsWiwLogo, emptyState, lottieLoading, refreshLayout, taskList,
          taskListFragmentRoot);
    }
    // For example, if the list is missing, id holds R.id.taskList, and its resource name, not the
    // number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never get a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
