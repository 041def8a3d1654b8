/*
 * Binds the clock-out loading bottom sheet layout, a ConstraintLayout root holding a container, a
 * TextView and a loading animation view. inflate builds the tree and hands its root to bind. bind
 * resolves the three children in a fixed order and either returns a complete instance or throws
 * with the resource name of the first missing id.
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

public final class FragmentClockOutLoadingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findingLocationText;

  /**
   * Found by id as a child, so it is a separate lookup from the root. Any ConstraintLayout
   * carrying this id satisfies it.
   */
  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  private FragmentClockOutLoadingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findingLocationText, @NonNull ConstraintLayout loadingContainer,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading) {
    this.rootView = rootView;
    this.findingLocationText = findingLocationText;
    this.loadingContainer = loadingContainer;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockOutLoadingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockOutLoadingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; a given parent only supplies
    // layout params. Attachment happens on the next lines and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clock_out_loading_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockOutLoadingBottomSheetBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a null result breaks out of the labeled block,
    // id still names the view that was missing.
    int id;
    missingId: {
      id = R.id.findingLocationText;
      TextView findingLocationText = ViewBindings.findChildViewById(rootView, id);
      if (findingLocationText == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is then cast to ConstraintLayout,
      // and another root type throws ClassCastException here.
      return new FragmentClockOutLoadingBottomSheetBinding((ConstraintLayout) rootView,
          findingLocationText, loadingContainer, lottieLoading);
    }
    // Example: if only lottieLoading is missing, findingLocationText and loadingContainer resolve
    // and id is R.id.lottieLoading. The message then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
