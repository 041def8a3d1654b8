/*
 * Wraps the activity_clock_out layout: a ConstraintLayout root, a FragmentContainerView and an
 * included default toolbar. inflate hands the new root to bind. bind resolves each child by id,
 * stops at the first missing one, and stores them with the root in final fields.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityClockOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Refers to the root itself; bind fills it by casting rootView, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootClockout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityClockOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull ConstraintLayout rootClockout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.rootClockout = rootClockout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root and not the parent; attaching
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_clock_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root of the wrong type fails with
      // ClassCastException before the toolbar is searched.
      ConstraintLayout rootClockout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding; this step is reached only when the view
      // exists.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityClockOutBinding((ConstraintLayout) rootView, navHostFragment, rootClockout,
          binding_toolbar);
    }
    // id still holds the failing lookup: for example, R.id.toolbar when navHostFragment was found
    // but the toolbar was not, and getResourceName turns it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
