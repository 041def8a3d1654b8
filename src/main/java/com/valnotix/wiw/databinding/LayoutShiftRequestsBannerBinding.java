/*
 * Binds layout_shift_requests_banner, exposing its text, a bottom divider and an exclamation image
 * under a ConstraintLayout root. inflate produces the tree and calls bind. bind finds the three
 * children by ID in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bannerText;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView exclamationImg;

  private LayoutShiftRequestsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bannerText, @NonNull View bottomDivider,
      @NonNull ImageView exclamationImg) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.bottomDivider = bottomDivider;
    this.exclamationImg = exclamationImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the following lines so that bind always searches the inflated
    // root.
    View root = inflater.inflate(R.layout.layout_shift_requests_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsBannerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which ID failed.
    int id;
    missingId: {
      id = R.id.bannerText;
      AppCompatTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.exclamationImg;
      // Assigned as android.widget.ImageView, not the AppCompat variant used elsewhere; the view
      // with this ID must be compatible with ImageView or the assignment throws.
      ImageView exclamationImg = ViewBindings.findChildViewById(rootView, id);
      if (exclamationImg == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast.
      return new LayoutShiftRequestsBannerBinding((ConstraintLayout) rootView, bannerText,
          bottomDivider, exclamationImg);
    }
    // Only reached when one of the three lookups broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
