/*
 * Ties the list_item_start_scheduled_break layout to nine typed fields. These are a break image,
 * break and break-time text views, a break text container, a divider, a LottieAnimationView, a
 * main container, and a RelativeLayout start-break button container with its TextView label.
 * inflate builds the view tree from the layout and hands its root to bind, which looks up each
 * child by id in a fixed order. Only when all nine are found does bind return a binding that wraps
 * them with the ConstraintLayout root; the first missing child ends binding with a
 * NullPointerException that names its resource.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

public final class ListItemStartScheduledBreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView breakImage;

  @NonNull
  public final AppCompatTextView breakText;

  @NonNull
  public final ConstraintLayout breakTextContainer;

  @NonNull
  public final AppCompatTextView breakTimeText;

  /**
   * Held as a plain View, so only View methods apply to it without a further cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RelativeLayout startBreakButtonContainer;

  @NonNull
  public final TextView startBreakText;

  private ListItemStartScheduledBreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView breakImage, @NonNull AppCompatTextView breakText,
      @NonNull ConstraintLayout breakTextContainer, @NonNull AppCompatTextView breakTimeText,
      @NonNull View divider, @NonNull LottieAnimationView loadingLottie,
      @NonNull ConstraintLayout mainContainer, @NonNull RelativeLayout startBreakButtonContainer,
      @NonNull TextView startBreakText) {
    this.rootView = rootView;
    this.breakImage = breakImage;
    this.breakText = breakText;
    this.breakTextContainer = breakTextContainer;
    this.breakTimeText = breakTimeText;
    this.divider = divider;
    this.loadingLottie = loadingLottie;
    this.mainContainer = mainContainer;
    this.startBreakButtonContainer = startBreakButtonContainer;
    this.startBreakText = startBreakText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStartScheduledBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStartScheduledBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.list_item_start_scheduled_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStartScheduledBreakBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The nine lookups run in this order, and the first null one breaks out with id still set to
    // it, so later views go unchecked. For example, if the first four are found but divider is
    // not, the exception names R.id.divider and loadingLottie is never searched.
    missingId: {
      id = R.id.breakImage;
      ImageView breakImage = ViewBindings.findChildViewById(rootView, id);
      if (breakImage == null) {
        break missingId;
      }

      id = R.id.breakText;
      AppCompatTextView breakText = ViewBindings.findChildViewById(rootView, id);
      if (breakText == null) {
        break missingId;
      }

      id = R.id.breakTextContainer;
      ConstraintLayout breakTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakTextContainer == null) {
        break missingId;
      }

      id = R.id.breakTimeText;
      AppCompatTextView breakTimeText = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      // The generic lookup result is checked against LottieAnimationView at this assignment, so a
      // view with this id of another type throws ClassCastException here.
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.startBreakButtonContainer;
      RelativeLayout startBreakButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (startBreakButtonContainer == null) {
        break missingId;
      }

      id = R.id.startBreakText;
      TextView startBreakText = ViewBindings.findChildViewById(rootView, id);
      if (startBreakText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ListItemStartScheduledBreakBinding((ConstraintLayout) rootView, breakImage,
          breakText, breakTextContainer, breakTimeText, divider, loadingLottie, mainContainer,
          startBreakButtonContainer, startBreakText);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
