/*
 * Binds the activity_positions layout: a LinearLayout root holding a FrameLayout container and a
 * toolbar, which is wrapped in its own binding. inflate builds the tree and bind resolves both
 * ids, throwing if either is absent, so both fields are non-null on any returned instance.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityPositionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout positionActivityRoot;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so only bind, after its null checks, creates instances.
   */
  private ActivityPositionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout positionActivityRoot, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.positionActivityRoot = positionActivityRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and the view is added by hand, so bind gets the layout root rather
    // than the parent that inflate would return with attach set to true.
    View root = inflater.inflate(R.layout.activity_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.position_activity_root;
      FrameLayout positionActivityRoot = ViewBindings.findChildViewById(rootView, id);
      if (positionActivityRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ToolbarDefaultBinding.bind always receives an
      // existing view.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityPositionsBinding((LinearLayout) rootView, positionActivityRoot,
          binding_toolbar);
    }
    // The name reads package:id/entry, for example ending in ":id/toolbar" when only the toolbar
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
