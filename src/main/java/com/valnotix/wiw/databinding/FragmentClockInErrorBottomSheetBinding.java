/*
 * Gives typed access to the views of the error bottom sheet: a header with close button and
 * divider, a help button container, a loading animation, a MapView and an included banner. inflate
 * builds the tree from R.layout.fragment_clock_in_error_bottom_sheet and passes it to bind. bind
 * checks nine ids in a fixed order and wraps the banner in LayoutErrorBannerBottomSheetBinding,
 * not the banner binding used by the non-sheet error screen. It returns the populated instance or
 * throws naming the first missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentClockInErrorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as LayoutErrorBannerBottomSheetBinding, so the included layout must satisfy that
   * binding's own bind.
   */
  @NonNull
  public final LayoutErrorBannerBottomSheetBinding errorBannerLayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ConstraintLayout helpButtonContainer;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  /**
   * Only held here; no MapView lifecycle callbacks are forwarded by this class.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Found by id lookup like the other children, so the layout needs a view with id root_error
   * separate from the root.
   */
  @NonNull
  public final ConstraintLayout rootError;

  @NonNull
  public final AppCompatTextView shiftText;

  /**
   * Private, so instances exist only after bind has confirmed all nine views.
   */
  private FragmentClockInErrorBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull LayoutErrorBannerBottomSheetBinding errorBannerLayout,
      @NonNull ConstraintLayout headerContainer, @NonNull View headerDivider,
      @NonNull ConstraintLayout helpButtonContainer,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull MapView mapView,
      @NonNull ConstraintLayout rootError, @NonNull AppCompatTextView shiftText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorBannerLayout = errorBannerLayout;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.helpButtonContainer = helpButtonContainer;
    this.lottieLoading = lottieLoading;
    this.mapView = mapView;
    this.rootError = rootError;
    this.shiftText = shiftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's XML layout params are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so this returns its root for bind; adding it to parent
    // happens only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clock_in_error_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInErrorBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first null stops the search; if both closeButton and
      // shiftText were missing, only closeButton would be reported.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorBannerLayout;
      View errorBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorBannerLayout == null) {
        break missingId;
      }
      // Wrapped at once, before headerContainer and the later ids are looked up.
      LayoutErrorBannerBottomSheetBinding binding_errorBannerLayout = LayoutErrorBannerBottomSheetBinding.bind(errorBannerLayout);

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.helpButtonContainer;
      ConstraintLayout helpButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonContainer == null) {
        break missingId;
      }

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

      id = R.id.root_error;
      ConstraintLayout rootError = ViewBindings.findChildViewById(rootView, id);
      if (rootError == null) {
        break missingId;
      }

      id = R.id.shiftText;
      AppCompatTextView shiftText = ViewBindings.findChildViewById(rootView, id);
      if (shiftText == null) {
        break missingId;
      }

      // Argument order must match the constructor; headerContainer, helpButtonContainer and
      // rootError are all ConstraintLayout, so a swap among them would still compile.
      return new FragmentClockInErrorBottomSheetBinding((LinearLayout) rootView, closeButton,
          binding_errorBannerLayout, headerContainer, headerDivider, helpButtonContainer,
          lottieLoading, mapView, rootError, shiftText);
    }
    // Turns the int id into a name such as "<package>:id/helpButtonContainer" for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
