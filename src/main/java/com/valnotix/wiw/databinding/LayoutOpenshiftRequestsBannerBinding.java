/*
 * Binds a banner layout whose ConstraintLayout root holds a text view and an image. Both inflate
 * overloads create the root and hand it to bind. bind finds the two children by id and returns an
 * instance, or throws naming the first one missing.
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

public final class LayoutOpenshiftRequestsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so the layout must declare a view of that type or a subclass under
   * this id. Otherwise the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView bannerText;

  @NonNull
  public final ImageView exclamationImg;

  private LayoutOpenshiftRequestsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bannerText, @NonNull ImageView exclamationImg) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.exclamationImg = exclamationImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenshiftRequestsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenshiftRequestsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The root is attached afterwards by addView, and
    // only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.layout_openshift_requests_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenshiftRequestsBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The text view is checked before the image, so when both are absent the error names
      // bannerText.
      id = R.id.bannerText;
      AppCompatTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.exclamationImg;
      ImageView exclamationImg = ViewBindings.findChildViewById(rootView, id);
      if (exclamationImg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new LayoutOpenshiftRequestsBannerBinding((ConstraintLayout) rootView, bannerText,
          exclamationImg);
    }
    // getResourceName yields a package:id/name string. For a missing image the message reads like
    // "Missing required view with ID: <package>:id/exclamationImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
