/*
 * Wraps the pending rollup layout, a ConstraintLayout root holding a bottom divider, an inner
 * ConstraintLayout, an arrow image, a label and a text view. inflate creates the tree from its
 * layout resource and passes it to bind, which fetches each of the five views by id in a fixed
 * order and builds the binding only once all are found. Other bindings can call bind directly on a
 * view they already located; LayoutShiftRequestsPotentialTakersRollupBinding does so for its
 * pending section.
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

public final class LayoutShiftRequestsPotentialTakersPendingRollupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * A separate view found beneath the root, not the root itself, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout innerPotentialTakersPendingRollupLayout;

  @NonNull
  public final ImageView potentialTakersPendingRollupArrowImg;

  @NonNull
  public final AppCompatTextView potentialTakersPendingRollupLabel;

  @NonNull
  public final AppCompatTextView potentialTakersPendingRollupText;

  private LayoutShiftRequestsPotentialTakersPendingRollupBinding(
      @NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ConstraintLayout innerPotentialTakersPendingRollupLayout,
      @NonNull ImageView potentialTakersPendingRollupArrowImg,
      @NonNull AppCompatTextView potentialTakersPendingRollupLabel,
      @NonNull AppCompatTextView potentialTakersPendingRollupText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.innerPotentialTakersPendingRollupLayout = innerPotentialTakersPendingRollupLayout;
    this.potentialTakersPendingRollupArrowImg = potentialTakersPendingRollupArrowImg;
    this.potentialTakersPendingRollupLabel = potentialTakersPendingRollupLabel;
    this.potentialTakersPendingRollupText = potentialTakersPendingRollupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersPendingRollupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersPendingRollupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params suited to parent while leaving the
    // attach to addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shift_requests_potential_takers_pending_rollup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersPendingRollupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id still set to that view's id; if the arrow image is
    // missing, the label and text are never looked up and the message names
    // potentialTakersPendingRollupArrowImg.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.innerPotentialTakersPendingRollupLayout;
      ConstraintLayout innerPotentialTakersPendingRollupLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerPotentialTakersPendingRollupLayout == null) {
        break missingId;
      }

      id = R.id.potentialTakersPendingRollupArrowImg;
      ImageView potentialTakersPendingRollupArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (potentialTakersPendingRollupArrowImg == null) {
        break missingId;
      }

      id = R.id.potentialTakersPendingRollupLabel;
      AppCompatTextView potentialTakersPendingRollupLabel = ViewBindings.findChildViewById(rootView, id);
      if (potentialTakersPendingRollupLabel == null) {
        break missingId;
      }

      id = R.id.potentialTakersPendingRollupText;
      AppCompatTextView potentialTakersPendingRollupText = ViewBindings.findChildViewById(rootView, id);
      if (potentialTakersPendingRollupText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another type throws ClassCastException.
      return new LayoutShiftRequestsPotentialTakersPendingRollupBinding((ConstraintLayout) rootView,
          bottomDivider, innerPotentialTakersPendingRollupLayout,
          potentialTakersPendingRollupArrowImg, potentialTakersPendingRollupLabel,
          potentialTakersPendingRollupText);
    }
    // Only reached through a break; the message combines the fixed prefix with the resource name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
