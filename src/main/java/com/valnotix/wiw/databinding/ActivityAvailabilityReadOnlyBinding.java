/*
 * Wraps the activity_availability_read_only layout, whose root FrameLayout is the only bound view.
 * bind does no lookups by id, so it fails only on a null or wrongly typed root.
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

public final class ActivityAvailabilityReadOnlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, set by casting the root.
   */
  @NonNull
  public final FrameLayout activityAvailabilityReadOnly;

  private ActivityAvailabilityReadOnlyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityAvailabilityReadOnly) {
    this.rootView = rootView;
    this.activityAvailabilityReadOnly = activityAvailabilityReadOnly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityReadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_availability_read_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailabilityReadOnlyBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout activityAvailabilityReadOnly = (FrameLayout) rootView;

    return new ActivityAvailabilityReadOnlyBinding((FrameLayout) rootView,
        activityAvailabilityReadOnly);
  }
}
