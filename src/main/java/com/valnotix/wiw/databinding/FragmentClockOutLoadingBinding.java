/*
 * Binds the clock-out loading layout, a ConstraintLayout root with a TextView and a loading
 * animation view. inflate builds the tree and passes the root to bind. bind needs both children
 * and otherwise throws, naming the first id it could not find.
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

public final class FragmentClockOutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findingLocationText;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  private FragmentClockOutLoadingBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentClockOutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockOutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root is returned. When attachToParent is
    // true, the root is added to parent below, which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_clock_out_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockOutLoadingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a null result that breaks out of the labeled block
    // leaves id naming that view. findingLocationText is tried first, so if both children are
    // missing, only it is reported.
    int id;
    missingId: {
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

      // The root is cast to ConstraintLayout only after both children are found, so a missing
      // child is reported before any mismatch in the root's type.
      return new FragmentClockOutLoadingBinding((ConstraintLayout) rootView, findingLocationText,
          lottieLoading);
    }
    // getResourceName turns the failing id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
