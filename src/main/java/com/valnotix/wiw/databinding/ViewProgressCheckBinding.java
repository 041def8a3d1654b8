/*
 * Holds a ConstraintLayout root with a static check image and a Lottie animation view named
 * checkLoading, both reached through final fields. inflate creates the tree and calls bind. bind
 * finds the image and then the animation view before building the binding, and throws if either is
 * absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

public final class ViewProgressCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  /**
   * Typed as LottieAnimationView so callers can drive the animation without a cast; a view of
   * another class under this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView checkLoading;

  private ViewProgressCheckBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull LottieAnimationView checkLoading) {
    this.rootView = rootView;
    this.check = check;
    this.checkLoading = checkLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller gets a detached root and must add getRoot itself; with
    // true, the root is added here, exactly once.
    View root = inflater.inflate(R.layout.view_progress_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressCheckBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkLoading;
      LottieAnimationView checkLoading = ViewBindings.findChildViewById(rootView, id);
      if (checkLoading == null) {
        break missingId;
      }

      return new ViewProgressCheckBinding((ConstraintLayout) rootView, check, checkLoading);
    }
    // When check is missing, the lookup for checkLoading never runs, so the message names check
    // even if both views are gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
