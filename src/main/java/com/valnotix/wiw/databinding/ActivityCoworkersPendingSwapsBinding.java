/*
 * Wraps the activity_coworkers_pending_swaps layout: a RecyclerView plus two included layouts, a
 * no-data layout and a default toolbar, under a ConstraintLayout root. bind finds each child by id
 * in order and wraps the two included views in their own binding classes. It throws naming the
 * first id that is missing.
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

public final class ActivityCoworkersPendingSwapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested wrapper built by LayoutNoDataBinding.bind from the view under R.id.noDataLayout, not
   * the view itself.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityCoworkersPendingSwapsBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCoworkersPendingSwapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoworkersPendingSwapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout root; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coworkers_pending_swaps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoworkersPendingSwapsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // This nested bind runs before the recycler is looked up, so it has already run even if a
      // later check fails and the method throws.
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

      // The cast root is used only for getRoot; a root of another type throws ClassCastException
      // here, after all three children were found.
      return new ActivityCoworkersPendingSwapsBinding((ConstraintLayout) rootView,
          binding_noDataLayout, recycler, binding_toolbar);
    }
    // For example, with noDataLayout present but the recycler missing, id is R.id.recycler at the
    // break and the toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
