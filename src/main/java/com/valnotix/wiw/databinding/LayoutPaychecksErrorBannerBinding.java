/*
 * Binds the paychecks error banner: a LinearLayout root that contains a ConstraintLayout alert
 * container with an icon and a text view. Inflation and direct binding both go through bind, which
 * needs all three ids before it builds the binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutPaychecksErrorBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only these three children are bound; bind ignores any other views in the banner.
   */
  @NonNull
  public final ConstraintLayout alertContainer;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final AppCompatTextView alertText;

  private LayoutPaychecksErrorBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout alertContainer, @NonNull AppCompatImageView alertIcon,
      @NonNull AppCompatTextView alertText) {
    this.rootView = rootView;
    this.alertContainer = alertContainer;
    this.alertIcon = alertIcon;
    this.alertText = alertText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaychecksErrorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaychecksErrorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately so bind receives
    // the banner root.
    View root = inflater.inflate(R.layout.layout_paychecks_error_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaychecksErrorBannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.alertContainer;
      ConstraintLayout alertContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertContainer == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      // The assignment casts to AppCompatImageView, so a plain ImageView with this id fails with
      // ClassCastException.
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alertText;
      AppCompatTextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new LayoutPaychecksErrorBannerBinding((LinearLayout) rootView, alertContainer,
          alertIcon, alertText);
    }
    // Runs only after a break: id names the first of the three views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
