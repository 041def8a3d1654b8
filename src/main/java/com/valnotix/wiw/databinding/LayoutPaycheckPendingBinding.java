/*
 * Binds the pending-paycheck banner layout: a ConstraintLayout root with a banner text, a divider
 * and an exclamation image. inflate builds the tree and bind checks the three IDs in order,
 * throwing on the first one that is absent. Because of this, the private constructor only ever
 * receives views that were found.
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

public final class LayoutPaycheckPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bannerText;

  /**
   * Kept as a plain View, so a view of any type with this ID passes bind's lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView exclamationImg;

  private LayoutPaycheckPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bannerText, @NonNull View divider1,
      @NonNull ImageView exclamationImg) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.divider1 = divider1;
    this.exclamationImg = exclamationImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaycheckPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaycheckPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the banner's own ConstraintLayout. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_paycheck_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaycheckPendingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If bannerText is found but divider1 is not, id stays at R.id.divider1 and exclamationImg is
    // never looked up.
    missingId: {
      id = R.id.bannerText;
      AppCompatTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.exclamationImg;
      ImageView exclamationImg = ViewBindings.findChildViewById(rootView, id);
      if (exclamationImg == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutPaycheckPendingBinding((ConstraintLayout) rootView, bannerText, divider1,
          exclamationImg);
    }
    // Reached only after a break, and names the resource of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
