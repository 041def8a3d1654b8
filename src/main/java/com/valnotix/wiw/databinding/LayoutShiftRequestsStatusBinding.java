/*
 * Holds typed references to the root and five required children of the
 * layout_shift_requests_status layout. Callers read attributionText, infoImg, innerStatusLayout,
 * statusChip and statusDivider without doing their own lookups. Both inflate overloads build the
 * view tree and then delegate to bind, which resolves every child once. If a child is not found,
 * construction stops with an exception that names it.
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

public final class LayoutShiftRequestsStatusBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView attributionText;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final ConstraintLayout innerStatusLayout;

  @NonNull
  public final AppCompatTextView statusChip;

  @NonNull
  public final View statusDivider;

  private LayoutShiftRequestsStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView attributionText, @NonNull ImageView infoImg,
      @NonNull ConstraintLayout innerStatusLayout, @NonNull AppCompatTextView statusChip,
      @NonNull View statusDivider) {
    this.rootView = rootView;
    this.attributionText = attributionText;
    this.infoImg = infoImg;
    this.innerStatusLayout = innerStatusLayout;
    this.statusChip = statusChip;
    this.statusDivider = statusDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutShiftRequestsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, but a non-null parent still
    // supplies the root's layout parameters. Attachment, when wanted, happens just below.
    View root = inflater.inflate(R.layout.layout_shift_requests_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsStatusBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out, so later views are not checked.
    // If innerStatusLayout is absent, id still holds R.id.innerStatusLayout when the throw runs.
    missingId: {
      id = R.id.attributionText;
      AppCompatTextView attributionText = ViewBindings.findChildViewById(rootView, id);
      if (attributionText == null) {
        break missingId;
      }

      id = R.id.infoImg;
      ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.innerStatusLayout;
      ConstraintLayout innerStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerStatusLayout == null) {
        break missingId;
      }

      id = R.id.statusChip;
      AppCompatTextView statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      id = R.id.statusDivider;
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new LayoutShiftRequestsStatusBinding((ConstraintLayout) rootView, attributionText,
          infoImg, innerStatusLayout, statusChip, statusDivider);
    }
    // getResourceName gives the name in package:type/entry form, so in the case above the message
    // ends in id/innerStatusLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
