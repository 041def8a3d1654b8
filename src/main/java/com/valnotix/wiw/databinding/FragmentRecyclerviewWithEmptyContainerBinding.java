/*
 * Gives typed access to a list screen built on a FrameLayout root: a RecyclerView, a
 * ThemeAwareSwipeRefreshLayout, an OnboardingView, and an empty container with its message and
 * progress bar. inflate builds fragment_recyclerview_with_empty_container and passes the root to
 * bind. bind checks six ids in a fixed order and throws a NullPointerException naming the first
 * one missing. The constructor runs only after all six are found.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;
import com.valnotix.wiw.ui.widget.OnboardingView;

public final class FragmentRecyclerviewWithEmptyContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ProgressBar emptyProgress;

  @NonNull
  public final OnboardingView onboardingView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  private FragmentRecyclerviewWithEmptyContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout empty, @NonNull TextView emptyMessage,
      @NonNull ProgressBar emptyProgress, @NonNull OnboardingView onboardingView,
      @NonNull RecyclerView recyclerview,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyMessage = emptyMessage;
    this.emptyProgress = emptyProgress;
    this.onboardingView = onboardingView;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewWithEmptyContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewWithEmptyContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is left to the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_recyclerview_with_empty_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewWithEmptyContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // Checked first, so a layout lacking both the empty container and the recycler view reports
      // the framework id, and the message ends with android:id/empty.
      id = android.R.id.empty;
      FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_progress;
      ProgressBar emptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      id = R.id.onboarding_view;
      OnboardingView onboardingView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Last of six lookups; a miss here still reports swipe_refresh_layout even though the five
      // earlier views were found.
      id = R.id.swipe_refresh_layout;
      ThemeAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout, after every lookup has
      // passed.
      return new FragmentRecyclerviewWithEmptyContainerBinding((FrameLayout) rootView, empty,
          emptyMessage, emptyProgress, onboardingView, recyclerview, swipeRefreshLayout);
    }
    // Only reached through a break; getResourceName converts the saved numeric id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
