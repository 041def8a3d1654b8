/*
 * Wraps the activity_onboard_positions layout, whose root LinearLayout is the only view it
 * references. bind does no child lookups, so it cannot fail on a missing id. It only rejects a
 * null root and casts.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

/**
 * A ViewBinding type for {@link ActivityOnboardPositionsBinding activity_onboard_positions} view.
 */
public final class ActivityOnboardPositionsBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * The same object as rootView, because the layout's root element itself carries this id, so both
   * fields come from one view.
   */
  public final LinearLayout rootViewActivityOnboardPositions;

  private ActivityOnboardPositionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootViewActivityOnboardPositions) {
    this.rootView = rootView;
    this.rootViewActivityOnboardPositions = rootViewActivityOnboardPositions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboard_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardPositionsBinding bind(@NonNull View rootView) {
    // Without this guard a null root would pass the cast and yield a binding with null fields; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityOnboardPositionsBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
