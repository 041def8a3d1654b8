/*
 * Gives typed access to the views of the bottom loading layout: a status text, an inner container
 * and a loading animation. inflate builds the tree from R.layout.fragment_clock_in_loading_bottom
 * and hands it to bind. bind finds the three views by id in order and either returns the binding
 * or throws naming the first one it could not find.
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

public final class FragmentClockInLoadingBottomBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts it to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findingLocationText;

  /**
   * A second ConstraintLayout found by id below the root, distinct from rootView, which is never
   * looked up.
   */
  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  private FragmentClockInLoadingBottomBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentClockInLoadingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent, so its XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInLoadingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than parent; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clock_in_loading_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInLoadingBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.findingLocationText;
      TextView findingLocationText = ViewBindings.findChildViewById(rootView, id);
      if (findingLocationText == null) {
        break missingId;
      }

      // id is updated before each lookup, so a break leaves it holding loadingContainer's id when
      // that view is the first one missing.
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

      // Argument order must match the constructor; only loadingContainer and the root share a type
      // here, and the root is passed by cast.
      return new FragmentClockInLoadingBottomBinding((ConstraintLayout) rootView,
          findingLocationText, loadingContainer, lottieLoading);
    }
    // Maps the failing id to its resource name, e.g. "<package>:id/findingLocationText", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
