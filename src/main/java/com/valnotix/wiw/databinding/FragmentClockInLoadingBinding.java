/*
 * Gives typed access to the two views of the clock-in loading screen: a status text and a loading
 * animation. inflate builds the tree from R.layout.fragment_clock_in_loading and passes it to
 * bind, which finds both by id and either returns the binding or throws naming the missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentClockInLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findingLocationText;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  private FragmentClockInLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findingLocationText,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading) {
    this.rootView = rootView;
    this.findingLocationText = findingLocationText;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself reaches bind; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_clock_in_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findingLocationText is checked first, so if both views are missing the exception names
      // this one.
      id = R.id.findingLocationText;
      TextView findingLocationText = ViewBindings.findChildViewById(rootView, id);
      if (findingLocationText == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so neither field can be null.
      return new FragmentClockInLoadingBinding((ConstraintLayout) rootView, findingLocationText,
          lottieLoading);
    }
    // The message carries the full resource name, e.g. "<package>:id/lottieLoading" when the
    // animation view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
