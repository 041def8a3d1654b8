/*
 * Binds the clock-out error layout: a ConstraintLayout root holding a map view, an included error
 * banner, a loading animation, a time text and a button container. inflate builds the tree and
 * hands its root to bind. bind resolves six children in order, wraps the banner in its own
 * binding, and throws with the resource name of the first missing id. Unlike the other clock-out
 * bindings, its named root-like field is looked up by id as a child instead of being cast from the
 * root.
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

public final class FragmentClockOutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clockOutButtonContainer;

  /**
   * Holds the binding of the included banner layout, not a view; the banner's views are reached
   * through it.
   */
  @NonNull
  public final LayoutClockInErrorBannerBinding errorBannerLayout;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  /**
   * Only the reference is stored. The binding itself makes none of the lifecycle calls a Maps SDK
   * MapView expects, so whoever owns this binding must make them.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Looked up by id rather than taken from the root, so it need not be the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootClockoutError;

  @NonNull
  public final AppCompatTextView timeWorkedText;

  private FragmentClockOutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clockOutButtonContainer,
      @NonNull LayoutClockInErrorBannerBinding errorBannerLayout,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull MapView mapView,
      @NonNull ConstraintLayout rootClockoutError, @NonNull AppCompatTextView timeWorkedText) {
    this.rootView = rootView;
    this.clockOutButtonContainer = clockOutButtonContainer;
    this.errorBannerLayout = errorBannerLayout;
    this.lottieLoading = lottieLoading;
    this.mapView = mapView;
    this.rootClockoutError = rootClockoutError;
    this.timeWorkedText = timeWorkedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockOutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockOutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; the parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_clock_out_error, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockOutErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id of the view that was not
      // found.
      id = R.id.clockOutButtonContainer;
      ConstraintLayout clockOutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockOutButtonContainer == null) {
        break missingId;
      }

      id = R.id.errorBannerLayout;
      View errorBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorBannerLayout == null) {
        break missingId;
      }
      // The included banner is found as a plain View and wrapped by its own binding only after the
      // null check passes.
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

      // The lookup key is the resource id root_clockout_error, not the field name. A missing view
      // here is reported under that underscore name.
      id = R.id.root_clockout_error;
      ConstraintLayout rootClockoutError = ViewBindings.findChildViewById(rootView, id);
      if (rootClockoutError == null) {
        break missingId;
      }

      id = R.id.timeWorkedText;
      AppCompatTextView timeWorkedText = ViewBindings.findChildViewById(rootView, id);
      if (timeWorkedText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast to ConstraintLayout here, and
      // another root type throws ClassCastException.
      return new FragmentClockOutErrorBinding((ConstraintLayout) rootView, clockOutButtonContainer,
          binding_errorBannerLayout, lottieLoading, mapView, rootClockoutError, timeWorkedText);
    }
    // Example: if mapView is missing, three lookups succeed, id still holds R.id.mapView, and
    // getResourceName gives its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
