/*
 * Holds typed references to the views of the schedule list layout, so callers use fields instead
 * of repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind finds each required child by id, wraps the included toolbar view in its own binding and
 * builds the instance. A caller with an existing hierarchy can call bind directly. Every field is
 * final and set once in the private constructor, so a binding never changes the views it points
 * to.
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

public final class ActivityScheduleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Same object as the root returned by getRoot, because bind fills it by casting the root view
   * rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout scheduleListRoot;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  /**
   * A nested binding built from the toolbar view rather than the view itself, so the toolbar's
   * contents are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityScheduleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyState, @NonNull TextView emptyStateDesc,
      @NonNull ImageView emptyStateWiwLogo, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ThemeAwareSwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout scheduleListRoot,
      @NonNull RecyclerView scheduleRecyclerView, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateDesc = emptyStateDesc;
    this.emptyStateWiwLogo = emptyStateWiwLogo;
    this.lottieLoading = lottieLoading;
    this.refreshLayout = refreshLayout;
    this.scheduleListRoot = scheduleListRoot;
    this.scheduleRecyclerView = scheduleRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent still
    // supplies layout parameters while the next step does the adding; passing a null parent with
    // attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // holding the first required view that was absent, and the code after the block reports that
    // one.
    missingId: {
      id = R.id.empty_state;
      // findChildViewById searches only below rootView, never rootView itself, and yields null
      // when nothing matches or rootView is not a ViewGroup.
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

      // The layout's root carries this id, so it is taken by casting rather than by a child
      // search; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout scheduleListRoot = (ConstraintLayout) rootView;

      id = R.id.scheduleRecyclerView;
      RecyclerView scheduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown while binding the toolbar's own views passes straight out of this
      // method.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityScheduleListBinding((ConstraintLayout) rootView, emptyState,
          emptyStateDesc, emptyStateWiwLogo, lottieLoading, refreshLayout, scheduleListRoot,
          scheduleRecyclerView, binding_toolbar);
    }
    // Reached only through a break; the numeric id becomes its full resource name in
    // package:type/entry form, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
