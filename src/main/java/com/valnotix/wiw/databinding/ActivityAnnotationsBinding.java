/*
 * Holds typed references to the annotations screen's root LinearLayout, an inner LinearLayout and
 * the included toolbar's binding. Both inflate methods end in bind, which finds the two required
 * children and throws naming the first missing ID; otherwise it constructs the holder.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityAnnotationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout, separate from rootView, that is looked up by ID beneath the root rather
   * than being the root itself.
   */
  @NonNull
  public final LinearLayout rootAnnotationsActivity;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAnnotationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootAnnotationsActivity, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.rootAnnotationsActivity = rootAnnotationsActivity;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnotationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done below, so the inflated root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_annotations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnotationsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.root_annotations_activity;
      LinearLayout rootAnnotationsActivity = ViewBindings.findChildViewById(rootView, id);
      if (rootAnnotationsActivity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // rootView must be a LinearLayout or the cast throws; the toolbar goes in as its own
      // binding, not as a raw view.
      return new ActivityAnnotationsBinding((LinearLayout) rootView, rootAnnotationsActivity,
          binding_toolbar);
    }
    // Reached only by a break, with id left at R.id.root_annotations_activity or R.id.toolbar,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
