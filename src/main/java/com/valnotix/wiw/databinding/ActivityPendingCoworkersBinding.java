/*
 * Gives typed access to the activity_pending_coworkers layout: a no-data include, a RecyclerView
 * and a toolbar include under a ConstraintLayout root. inflate inflates without attaching,
 * optionally adds the root to a parent, and calls bind. bind looks up the three children in order,
 * wraps both includes in their own binding types, and throws with the missing ID's name if any
 * child is absent. Unlike similar bindings, the root is kept only in the private field and not
 * exposed under an ID.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityPendingCoworkersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the view with ID noDataLayout rather than the raw view.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds a nested binding for the view with ID toolbar, so its children can be reached through
   * this field.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityPendingCoworkersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull RecyclerView recycler,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingCoworkersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingCoworkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attaching it would return the parent and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.activity_pending_coworkers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingCoworkersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Every failed lookup jumps past the constructor to the shared error code, with id holding the
    // ID that was searched for.
    missingId: {
      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The include is bound only once its view has passed the null check.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root is cast only here, after all three lookups have succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityPendingCoworkersBinding((ConstraintLayout) rootView, binding_noDataLayout,
          recycler, binding_toolbar);
    }
    // The failing integer ID is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
