/*
 * Binds the fragment_mfa_loading layout, whose ConstraintLayout root holds one loading animation
 * view. bind looks that view up and throws, naming its ID, if it is absent; otherwise it builds
 * the binding with the root stored twice.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentMfaLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  /**
   * The root itself under a second name, so rootMfaLoading and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout rootMfaLoading;

  private FragmentMfaLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ConstraintLayout rootMfaLoading) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.rootMfaLoading = rootMfaLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mfa_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ID is lottie_loading, and the field name is its camel-case form, lottieLoading.
      id = R.id.lottie_loading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since findChildViewById searches only
      // below the view it is given.
      ConstraintLayout rootMfaLoading = (ConstraintLayout) rootView;

      return new FragmentMfaLoadingBinding((ConstraintLayout) rootView, lottieLoading,
          rootMfaLoading);
    }
    // Only reached when the animation view is missing, so the message always names lottie_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
