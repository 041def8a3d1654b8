/*
 * Wraps the environment choice layout, whose only exposed view is its `ConstraintLayout` root.
 * `inflate` builds the layout and delegates to `bind`, which checks for null and casts the root.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ActivityEnvironmentChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityEnvironmentChoiceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvironmentChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvironmentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_environment_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvironmentChoiceBinding bind(@NonNull View rootView) {
    // Despite the non-null annotation, a null root is checked here and reported as a
    // `NullPointerException` naming `rootView`.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, so any `ConstraintLayout` root is accepted; another root type
    // fails this cast.
    return new ActivityEnvironmentChoiceBinding((ConstraintLayout) rootView);
  }
}
