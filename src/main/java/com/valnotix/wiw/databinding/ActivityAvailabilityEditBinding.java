/*
 * Wraps the activity_availability_edit layout, whose root FrameLayout is its only bound view. bind
 * therefore performs no child lookups and cannot report a missing id.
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

public final class ActivityAvailabilityEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final FrameLayout activityEditAvailability;

  private ActivityAvailabilityEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityEditAvailability) {
    this.rootView = rootView;
    this.activityEditAvailability = activityEditAvailability;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_availability_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailabilityEditBinding bind(@NonNull View rootView) {
    // An explicit null check, since the cast below would otherwise pass null through into the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout activityEditAvailability = (FrameLayout) rootView;

    return new ActivityAvailabilityEditBinding((FrameLayout) rootView, activityEditAvailability);
  }
}
