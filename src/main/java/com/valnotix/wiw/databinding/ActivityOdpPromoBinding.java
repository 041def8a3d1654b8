/*
 * Gives typed access to the activity_odp_promo layout: a get-started button, one image and six
 * text views, including a divider, under a ConstraintLayout root. The inflate overloads create the
 * view tree and pass it to bind. bind resolves the eight children one by one and builds the
 * binding only when all of them exist; otherwise it throws naming the first missing id. The root
 * is kept privately and returned by getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * A ViewBinding type for {@link ActivityOdpPromoBinding activity_odp_promo} view.
 */
public final class ActivityOdpPromoBinding implements ViewBinding {

  /**
   * Private root, exposed through getRoot for callers that need to pass the whole tree, for
   * example to setContentView.
   */
  private final ConstraintLayout rootView;

  public final Button buttonGetStarted;

  /**
   * The divider in this layout is a TextView, so callers can treat it as text-bearing, unlike a
   * plain View divider.
   */
  public final TextView divider;

  public final TextView dontShowAgain;

  public final TextView noThanks;

  public final TextView promotionDisclaimer;

  public final ImageView promotionImage;

  public final TextView promotionText;

  public final TextView promotionTitle;

  private ActivityOdpPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGetStarted, @NonNull TextView divider, @NonNull TextView dontShowAgain,
      @NonNull TextView noThanks, @NonNull TextView promotionDisclaimer,
      @NonNull ImageView promotionImage, @NonNull TextView promotionText,
      @NonNull TextView promotionTitle) {
    this.rootView = rootView;
    this.buttonGetStarted = buttonGetStarted;
    this.divider = divider;
    this.dontShowAgain = dontShowAgain;
    this.noThanks = noThanks;
    this.promotionDisclaimer = promotionDisclaimer;
    this.promotionImage = promotionImage;
    this.promotionText = promotionText;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOdpPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the result is a
    // detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOdpPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing parent only lets the root take that container's
    // layout params. When attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_odp_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOdpPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks sets which id the exception names: if both buttonGetStarted and
      // promotionTitle were absent, the message would cite buttonGetStarted, because id is
      // overwritten only after each successful step.
      id = R.id.buttonGetStarted;
      Button buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dontShowAgain;
      TextView dontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgain == null) {
        break missingId;
      }

      id = R.id.noThanks;
      TextView noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.promotionDisclaimer;
      TextView promotionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (promotionDisclaimer == null) {
        break missingId;
      }

      id = R.id.promotionImage;
      ImageView promotionImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.id.promotionText;
      TextView promotionText = ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id.promotionTitle;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      // Succeeds only when all eight lookups returned views; the cast then needs the root to be a
      // ConstraintLayout or it throws ClassCastException.
      return new ActivityOdpPromoBinding((ConstraintLayout) rootView, buttonGetStarted, divider,
          dontShowAgain, noThanks, promotionDisclaimer, promotionImage, promotionText,
          promotionTitle);
    }
    // Reached only by a break, with id still naming the view that was null; getResourceName makes
    // the message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
