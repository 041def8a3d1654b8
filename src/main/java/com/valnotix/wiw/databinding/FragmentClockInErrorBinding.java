/*
 * Gives typed access to the views of the clock-in error layout, including a MapView and an
 * included error banner. inflate builds the tree from R.layout.fragment_clock_in_error and hands
 * it to bind. bind looks up six ids in order, wraps the banner in LayoutClockInErrorBannerBinding,
 * and either builds the instance or throws naming the first missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentClockInErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clockInButtonContainer;

  @NonNull
  public final LayoutClockInErrorBannerBinding errorBannerLayout;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  /**
   * Only referenced here: this class forwards no lifecycle calls, and a MapView needs its onCreate
   * and related callbacks from its owner before it renders.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Unlike rootView, this is found by id lookup, so the layout must contain a view with id
   * root_clockin_error apart from the root.
   */
  @NonNull
  public final ConstraintLayout rootClockinError;

  @NonNull
  public final AppCompatTextView shiftText;

  private FragmentClockInErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clockInButtonContainer,
      @NonNull LayoutClockInErrorBannerBinding errorBannerLayout,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull MapView mapView,
      @NonNull ConstraintLayout rootClockinError, @NonNull AppCompatTextView shiftText) {
    this.rootView = rootView;
    this.clockInButtonContainer = clockInButtonContainer;
    this.errorBannerLayout = errorBannerLayout;
    this.lottieLoading = lottieLoading;
    this.mapView = mapView;
    this.rootClockinError = rootClockinError;
    this.shiftText = shiftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout itself is returned and bound; the view is added to
    // parent afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clock_in_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clockInButtonContainer;
      ConstraintLayout clockInButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockInButtonContainer == null) {
        break missingId;
      }

      id = R.id.errorBannerLayout;
      View errorBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorBannerLayout == null) {
        break missingId;
      }
      // The banner binding is built on the spot, before lottieLoading and the later ids are
      // checked.
      LayoutClockInErrorBannerBinding binding_errorBannerLayout = LayoutClockInErrorBannerBinding.bind(errorBannerLayout);

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The resource id is snake case while the field is camel case; a failure message shows the
      // resource form, root_clockin_error.
      id = R.id.root_clockin_error;
      ConstraintLayout rootClockinError = ViewBindings.findChildViewById(rootView, id);
      if (rootClockinError == null) {
        break missingId;
      }

      id = R.id.shiftText;
      AppCompatTextView shiftText = ViewBindings.findChildViewById(rootView, id);
      if (shiftText == null) {
        break missingId;
      }

      // Only reachable when every lookup above found its view, so no field is ever null.
      return new FragmentClockInErrorBinding((ConstraintLayout) rootView, clockInButtonContainer,
          binding_errorBannerLayout, lottieLoading, mapView, rootClockinError, shiftText);
    }
    // For example, a missing mapView produces "Missing required view with ID:
    // <package>:id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
