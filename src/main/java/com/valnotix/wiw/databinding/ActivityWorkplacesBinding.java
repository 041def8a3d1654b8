/*
 * Binds the activity_workplaces layout, a RelativeLayout root with one required FrameLayout child.
 * Callers either inflate the layout through inflate or pass an existing root to bind. bind looks
 * up that single child and returns a binding only if it exists; otherwise it throws an exception
 * naming its ID.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityWorkplacesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This FrameLayout is a child found by ID, distinct from the RelativeLayout root.
   */
  @NonNull
  public final FrameLayout activityWorkplacesRootFragment;

  private ActivityWorkplacesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityWorkplacesRootFragment) {
    this.rootView = rootView;
    this.activityWorkplacesRootFragment = activityWorkplacesRootFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkplacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkplacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_workplaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkplacesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one lookup can break out, so the reported ID is always
    // activity_workplaces_root_fragment.
    missingId: {
      id = R.id.activity_workplaces_root_fragment;
      // The generic lookup throws ClassCastException if the view under this ID is not a
      // FrameLayout.
      FrameLayout activityWorkplacesRootFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityWorkplacesRootFragment == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityWorkplacesBinding((RelativeLayout) rootView,
          activityWorkplacesRootFragment);
    }
    // The numeric ID is turned into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
