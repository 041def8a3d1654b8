/*
 * Gives typed access to the views of the activity_attendance_notices layout: a notice list with a
 * loading animation and swipe refresh, plus an empty-state group with a description, an image and
 * a button container. inflate builds the tree and passes its root to bind. bind resolves eight
 * children by id in declaration order, wraps the included toolbar in a ToolbarDefaultBinding, and
 * throws a NullPointerException naming the first missing id. The root is a ConstraintLayout, and
 * getRoot returns it with that type.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityAttendanceNoticesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout, so the layout must declare buttonClockin as one. A different type
   * makes bind fail with ClassCastException at the assignment from findChildViewById.
   */
  @NonNull
  public final LinearLayout buttonClockin;

  @NonNull
  public final TextView emptyNoticesDesc;

  @NonNull
  public final ImageView emptyNoticesWiwLogo;

  /**
   * A ConstraintLayout nested inside the root, and a separate object from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAttendanceNoticesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonClockin, @NonNull TextView emptyNoticesDesc,
      @NonNull ImageView emptyNoticesWiwLogo, @NonNull ConstraintLayout emptyState,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull RecyclerView recycler,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonClockin = buttonClockin;
    this.emptyNoticesDesc = emptyNoticesDesc;
    this.emptyNoticesWiwLogo = emptyNoticesWiwLogo;
    this.emptyState = emptyState;
    this.lottieLoading = lottieLoading;
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller attaches getRoot, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it.
    // Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attendance_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceNoticesBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the resource that was not found.
    int id;
    // Each lookup first stores its id, so on a break id holds the view that was not found. If
    // emptyState and recycler are both absent, emptyState is reported because it comes earlier.
    missingId: {
      id = R.id.buttonClockin;
      LinearLayout buttonClockin = ViewBindings.findChildViewById(rootView, id);
      if (buttonClockin == null) {
        break missingId;
      }

      id = R.id.emptyNoticesDesc;
      TextView emptyNoticesDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoticesDesc == null) {
        break missingId;
      }

      id = R.id.emptyNoticesWiwLogo;
      ImageView emptyNoticesWiwLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoticesWiwLogo == null) {
        break missingId;
      }

      id = R.id.emptyState;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Casting the root rather than looking it up means a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityAttendanceNoticesBinding((ConstraintLayout) rootView, buttonClockin,
          emptyNoticesDesc, emptyNoticesWiwLogo, emptyState, lottieLoading, recycler,
          swipeRefreshLayout, binding_toolbar);
    }
    // Only reachable through a break. The int id becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
