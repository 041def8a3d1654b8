/*
 * Holds direct references to the views of the view_clock_in_button layout. The layout has two
 * parallel groups, clock in/out and take/end break, and each is a ConstraintLayout container with
 * a Guideline, a Lottie loading animation and a text view; the break group also has a timer text.
 * inflate creates the tree and passes its root to bind, which looks each child up by id and fails
 * on the first absent one. Callers place the tree through getRoot and update its children through
 * the public fields.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

public final class ViewClockInButtonBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clockInButtonContainer;

  @NonNull
  public final Guideline clockInOutGuideline;

  @NonNull
  public final LottieAnimationView clockInOutLoading;

  @NonNull
  public final AppCompatTextView clockInOutText;

  @NonNull
  public final CoordinatorLayout rootClockinButton;

  @NonNull
  public final ConstraintLayout takeEndBreakButtonContainer;

  @NonNull
  public final Guideline takeEndBreakGuideline;

  @NonNull
  public final LottieAnimationView takeEndBreakLoading;

  @NonNull
  public final AppCompatTextView takeEndBreakText;

  @NonNull
  public final AppCompatTextView takeEndBreakTimerText;

  private ViewClockInButtonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clockInButtonContainer, @NonNull Guideline clockInOutGuideline,
      @NonNull LottieAnimationView clockInOutLoading, @NonNull AppCompatTextView clockInOutText,
      @NonNull CoordinatorLayout rootClockinButton,
      @NonNull ConstraintLayout takeEndBreakButtonContainer,
      @NonNull Guideline takeEndBreakGuideline, @NonNull LottieAnimationView takeEndBreakLoading,
      @NonNull AppCompatTextView takeEndBreakText,
      @NonNull AppCompatTextView takeEndBreakTimerText) {
    this.rootView = rootView;
    this.clockInButtonContainer = clockInButtonContainer;
    this.clockInOutGuideline = clockInOutGuideline;
    this.clockInOutLoading = clockInOutLoading;
    this.clockInOutText = clockInOutText;
    this.rootClockinButton = rootClockinButton;
    this.takeEndBreakButtonContainer = takeEndBreakButtonContainer;
    this.takeEndBreakGuideline = takeEndBreakGuideline;
    this.takeEndBreakLoading = takeEndBreakLoading;
    this.takeEndBreakText = takeEndBreakText;
    this.takeEndBreakTimerText = takeEndBreakTimerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClockInButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClockInButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent gives the root layout parameters
    // that match that parent. Attachment then happens only through addView, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_clock_in_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClockInButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and the first null stores its id and breaks out of this
    // labelled block, skipping later lookups and the constructor. For example, if
    // clockInOutLoading is absent, the container and guideline are found, id becomes
    // R.id.clockInOutLoading, and the thrown message names only that view.
    missingId: {
      ConstraintLayout clockInButtonContainer = ViewBindings.findChildViewById(rootView, R.id.clockInButtonContainer);
      if (clockInButtonContainer == null) {
        id = R.id.clockInButtonContainer;
        break missingId;
      }
      Guideline clockInOutGuideline = ViewBindings.findChildViewById(rootView, R.id.clockInOutGuideline);
      if (clockInOutGuideline == null) {
        id = R.id.clockInOutGuideline;
        break missingId;
      }
      LottieAnimationView clockInOutLoading = ViewBindings.findChildViewById(rootView, R.id.clockInOutLoading);
      if (clockInOutLoading == null) {
        id = R.id.clockInOutLoading;
        break missingId;
      }
      AppCompatTextView clockInOutText = ViewBindings.findChildViewById(rootView, R.id.clockInOutText);
      if (clockInOutText == null) {
        id = R.id.clockInOutText;
        break missingId;
      }
      // The root itself serves as rootClockinButton, so no lookup is made and this field and
      // getRoot() return the same object. A root that is not a CoordinatorLayout fails here with
      // ClassCastException rather than the missing-view exception.
      CoordinatorLayout rootClockinButton = (CoordinatorLayout) rootView;
      ConstraintLayout takeEndBreakButtonContainer = ViewBindings.findChildViewById(rootView, R.id.takeEndBreakButtonContainer);
      if (takeEndBreakButtonContainer == null) {
        id = R.id.takeEndBreakButtonContainer;
        break missingId;
      }
      Guideline takeEndBreakGuideline = ViewBindings.findChildViewById(rootView, R.id.takeEndBreakGuideline);
      if (takeEndBreakGuideline == null) {
        id = R.id.takeEndBreakGuideline;
        break missingId;
      }
      LottieAnimationView takeEndBreakLoading = ViewBindings.findChildViewById(rootView, R.id.takeEndBreakLoading);
      if (takeEndBreakLoading == null) {
        id = R.id.takeEndBreakLoading;
        break missingId;
      }
      AppCompatTextView takeEndBreakText = ViewBindings.findChildViewById(rootView, R.id.takeEndBreakText);
      if (takeEndBreakText == null) {
        id = R.id.takeEndBreakText;
        break missingId;
      }
      AppCompatTextView takeEndBreakTimerText = ViewBindings.findChildViewById(rootView, R.id.takeEndBreakTimerText);
      if (takeEndBreakTimerText == null) {
        id = R.id.takeEndBreakTimerText;
        break missingId;
      }
      return new ViewClockInButtonBinding((CoordinatorLayout) rootView, clockInButtonContainer,
          clockInOutGuideline, clockInOutLoading, clockInOutText, rootClockinButton,
          takeEndBreakButtonContainer, takeEndBreakGuideline, takeEndBreakLoading, takeEndBreakText,
          takeEndBreakTimerText);
    }
    // The local String named missingId does not clash with the label of the same name, since Java
    // keeps labels and variables apart. getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
