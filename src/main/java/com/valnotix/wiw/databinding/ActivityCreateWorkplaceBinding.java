/*
 * Wraps a layout whose root FrameLayout is the only view exposed; bind only checks for null and
 * casts, since no child views are looked up.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

/**
 * Binds R.layout.activity_create_workplace: the FrameLayout root.
 */
public final class ActivityCreateWorkplaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityCreateWorkplaceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWorkplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWorkplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when attachToParent is true, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_create_workplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWorkplaceBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored; instead it throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a FrameLayout.
    return new ActivityCreateWorkplaceBinding((FrameLayout) rootView);
  }
}
