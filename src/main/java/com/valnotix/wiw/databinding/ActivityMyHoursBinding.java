/*
 * Binds the R.layout.activity_my_hours layout: a content FrameLayout, the ConstraintLayout root,
 * and a nested toolbar binding. inflate builds the view tree and defers to bind, which requires
 * the content frame and the toolbar and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * A view binding for activity_my_hours.xml
 */
public final class ActivityMyHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * Points at the same object as rootView and getRoot(), because bind assigns the root itself here
   * instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout rootMyHours;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that all three
   * values are non-null.
   */
  private ActivityMyHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ConstraintLayout rootMyHours,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.rootMyHours = rootMyHours;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind can cast it. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_my_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHoursBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_content;
      // Returns null when no view under rootView carries R.id.frame_content; a view with that id
      // that is not a FrameLayout throws ClassCastException instead.
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no null check. The cast runs before the
      // toolbar lookup, so a root that is not a ConstraintLayout fails with ClassCastException
      // even if the toolbar is also missing.
      ConstraintLayout rootMyHours = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Errors from ToolbarDefaultBinding.bind propagate as they are, without the missing-id
      // message.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityMyHoursBinding((ConstraintLayout) rootView, frameContent, rootMyHours,
          binding_toolbar);
    }
    // id holds whichever id failed last, either R.id.frame_content or R.id.toolbar, and is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
