/*
 * Binds a declined-requests rollup layout: a ConstraintLayout root with an image, two text views
 * and an inner ConstraintLayout. Both inflate overloads create the root and pass it to bind. bind
 * looks up the four children by id in a fixed order and builds the instance from them. If any
 * child is absent, it throws with the first missing id instead.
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

public final class LayoutOpenshiftRequestsDeniedRollupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView declinedArrow;

  @NonNull
  public final AppCompatTextView declinedLabel;

  @NonNull
  public final AppCompatTextView declinedText;

  /**
   * A ConstraintLayout found beneath the root, distinct from the root. It is exposed separately so
   * callers can act on it without touching the outer container.
   */
  @NonNull
  public final ConstraintLayout innerDeclinedLayout;

  /**
   * Private, so instances come only from bind, after all four views were found. The two
   * AppCompatTextView parameters sit next to each other, so swapping them in the call would still
   * compile but bind the wrong views.
   */
  private LayoutOpenshiftRequestsDeniedRollupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView declinedArrow, @NonNull AppCompatTextView declinedLabel,
      @NonNull AppCompatTextView declinedText,
      @NonNull ConstraintLayout innerDeclinedLayout) {
    this.rootView = rootView;
    this.declinedArrow = declinedArrow;
    this.declinedLabel = declinedLabel;
    this.declinedText = declinedText;
    this.innerDeclinedLayout = innerDeclinedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenshiftRequestsDeniedRollupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenshiftRequestsDeniedRollupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, since the inflater never attaches here.
    // attachToParent then calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_openshift_requests_denied_rollup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenshiftRequestsDeniedRollupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null if rootView is not a ViewGroup. In that case this first lookup fails and the
      // message names declinedArrow.
      id = R.id.declinedArrow;
      ImageView declinedArrow = ViewBindings.findChildViewById(rootView, id);
      if (declinedArrow == null) {
        break missingId;
      }

      id = R.id.declinedLabel;
      AppCompatTextView declinedLabel = ViewBindings.findChildViewById(rootView, id);
      if (declinedLabel == null) {
        break missingId;
      }

      id = R.id.declinedText;
      AppCompatTextView declinedText = ViewBindings.findChildViewById(rootView, id);
      if (declinedText == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the arrow and both text views were all found.
      id = R.id.innerDeclinedLayout;
      ConstraintLayout innerDeclinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerDeclinedLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new LayoutOpenshiftRequestsDeniedRollupBinding((ConstraintLayout) rootView,
          declinedArrow, declinedLabel, declinedText, innerDeclinedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
