/*
 * Gives typed access to the views of the activity_assign_task layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id, wraps
 * the included toolbar in a ToolbarDefaultBinding, and throws a NullPointerException naming the
 * first id it cannot find. All fields are final and point into the tree that getRoot returns.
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
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityAssignTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noDataLayout;

  @NonNull
  public final TextView noTasksHowToAdd;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The same object as rootView, kept under the root's own id. bind fills it by casting the root,
   * not by a lookup.
   */
  @NonNull
  public final LinearLayout rootAssignTask;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding for the included toolbar, not a View. The toolbar's widgets are reached
   * through that binding's fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAssignTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noDataLayout, @NonNull TextView noTasksHowToAdd,
      @NonNull RecyclerView recycler, @NonNull LinearLayout rootAssignTask,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.noTasksHowToAdd = noTasksHowToAdd;
    this.recycler = recycler;
    this.rootAssignTask = rootAssignTask;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from that
    // parent, while the addView below does the attaching. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_assign_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignTaskBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the resource that was not found.
    int id;
    // Every step sets id before its lookup, so a break leaves id on the view that was missing. If
    // both recycler and toolbar are absent, recycler is reported because it is checked first.
    missingId: {
      id = R.id.no_data_layout;
      TextView noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_tasks_how_to_add;
      TextView noTasksHowToAdd = ViewBindings.findChildViewById(rootView, id);
      if (noTasksHowToAdd == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootAssignTask = (LinearLayout) rootView;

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
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityAssignTaskBinding((LinearLayout) rootView, noDataLayout, noTasksHowToAdd,
          recycler, rootAssignTask, swipeRefreshLayout, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
