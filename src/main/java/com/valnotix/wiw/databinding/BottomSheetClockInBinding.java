/*
 * Holds typed references to the views of the bottom_sheet_clock_in layout, a ConstraintLayout root
 * with pre-clocked-in, clocked-in and break-started containers. It also holds four button
 * containers (clock in, clock out, take break, end break), each paired with a Lottie loading view
 * and a text view, plus two FrameLayouts and a themed loading view. inflate builds the tree and
 * hands its root to bind, which resolves twenty-six descendants by id in a fixed order and stops
 * at the first one missing. The root itself is stored twice, as rootView and as punchContainer,
 * and every field is final once the binding is built.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class BottomSheetClockInBinding implements ViewBinding {
  /**
   * The inflated root; bind stores the same object in punchContainer, so both references point at
   * one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper view whose position follows the edge of the views it
   * references; it is part of the hierarchy, so it is found by id like any other child.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout breakStartedContainer;

  @NonNull
  public final AppCompatTextView breakStartedStatusText;

  @NonNull
  public final RelativeLayout clockInButtonContainer;

  /**
   * Plain FrameLayouts; this class only exposes them and adds nothing inside.
   */
  @NonNull
  public final FrameLayout clockInFragmentContainer;

  /**
   * Lottie animation view paired with the clock-in button container and text; the same container,
   * loading view and text trio repeats for clock out, end break and take break.
   */
  @NonNull
  public final LottieAnimationView clockInLoading;

  @NonNull
  public final TextView clockInText;

  @NonNull
  public final RelativeLayout clockOutButtonContainer;

  @NonNull
  public final FrameLayout clockOutFragmentContainer;

  @NonNull
  public final LottieAnimationView clockOutLoading;

  @NonNull
  public final TextView clockOutText;

  @NonNull
  public final ConstraintLayout clockedInContainer;

  @NonNull
  public final AppCompatTextView clockedInStatusText;

  @NonNull
  public final RelativeLayout endBreakButtonContainer;

  @NonNull
  public final LottieAnimationView endBreakLoading;

  @NonNull
  public final TextView endBreakText;

  /**
   * Declared as ThemeAwareLoadingAnimationView, so the view carrying this id must be that class or
   * a subclass; otherwise the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final AppCompatTextView onBreakTimer;

  @NonNull
  public final ConstraintLayout preClockedInContainer;

  @NonNull
  public final AppCompatTextView preClockedInNoShiftScheduled;

  /**
   * A ConstraintLayout Group applies changes to its visibility and elevation to every view it
   * references, rather than drawing anything itself.
   */
  @NonNull
  public final Group preClockedInStatusGroup;

  @NonNull
  public final AppCompatTextView preClockedInStatusText;

  @NonNull
  public final AppCompatTextView preClockedInTimer;

  /**
   * Not looked up: bind assigns the root itself here, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout punchContainer;

  @NonNull
  public final RelativeLayout takeBreakButtonContainer;

  @NonNull
  public final LottieAnimationView takeBreakLoading;

  @NonNull
  public final TextView takeBreakText;

  /**
   * Only bind calls this private constructor, after every lookup succeeded; it stores the
   * references without checking them again.
   */
  private BottomSheetClockInBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout breakStartedContainer,
      @NonNull AppCompatTextView breakStartedStatusText,
      @NonNull RelativeLayout clockInButtonContainer,
      @NonNull FrameLayout clockInFragmentContainer, @NonNull LottieAnimationView clockInLoading,
      @NonNull TextView clockInText, @NonNull RelativeLayout clockOutButtonContainer,
      @NonNull FrameLayout clockOutFragmentContainer, @NonNull LottieAnimationView clockOutLoading,
      @NonNull TextView clockOutText, @NonNull ConstraintLayout clockedInContainer,
      @NonNull AppCompatTextView clockedInStatusText,
      @NonNull RelativeLayout endBreakButtonContainer, @NonNull LottieAnimationView endBreakLoading,
      @NonNull TextView endBreakText,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull AppCompatTextView onBreakTimer, @NonNull ConstraintLayout preClockedInContainer,
      @NonNull AppCompatTextView preClockedInNoShiftScheduled,
      @NonNull Group preClockedInStatusGroup, @NonNull AppCompatTextView preClockedInStatusText,
      @NonNull AppCompatTextView preClockedInTimer, @NonNull ConstraintLayout punchContainer,
      @NonNull RelativeLayout takeBreakButtonContainer,
      @NonNull LottieAnimationView takeBreakLoading, @NonNull TextView takeBreakText) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.breakStartedContainer = breakStartedContainer;
    this.breakStartedStatusText = breakStartedStatusText;
    this.clockInButtonContainer = clockInButtonContainer;
    this.clockInFragmentContainer = clockInFragmentContainer;
    this.clockInLoading = clockInLoading;
    this.clockInText = clockInText;
    this.clockOutButtonContainer = clockOutButtonContainer;
    this.clockOutFragmentContainer = clockOutFragmentContainer;
    this.clockOutLoading = clockOutLoading;
    this.clockOutText = clockOutText;
    this.clockedInContainer = clockedInContainer;
    this.clockedInStatusText = clockedInStatusText;
    this.endBreakButtonContainer = endBreakButtonContainer;
    this.endBreakLoading = endBreakLoading;
    this.endBreakText = endBreakText;
    this.lottieLoading = lottieLoading;
    this.onBreakTimer = onBreakTimer;
    this.preClockedInContainer = preClockedInContainer;
    this.preClockedInNoShiftScheduled = preClockedInNoShiftScheduled;
    this.preClockedInStatusGroup = preClockedInStatusGroup;
    this.preClockedInStatusText = preClockedInStatusText;
    this.preClockedInTimer = preClockedInTimer;
    this.punchContainer = punchContainer;
    this.takeBreakButtonContainer = takeBreakButtonContainer;
    this.takeBreakLoading = takeBreakLoading;
    this.takeBreakText = takeBreakText;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot(), which is a plain View, to ConstraintLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it while the add is
    // done on the next line; attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a lookup throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Public so that a root inflated by other means can be wrapped; the view must be a
   * ConstraintLayout containing all twenty-six ids below.
   */
  @NonNull
  public static BottomSheetClockInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the absent view; if both
    // clockInText and onBreakTimer were missing, the message would report clockInText because it
    // is checked earlier.
    missingId: {
      id = R.id.bottomBarrier;
      // findChildViewById yields null when nothing under rootView carries the id, which sends
      // control to the throw; a found view of the wrong class instead fails the implicit cast to
      // the declared type.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.breakStartedContainer;
      ConstraintLayout breakStartedContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakStartedContainer == null) {
        break missingId;
      }

      id = R.id.breakStartedStatusText;
      AppCompatTextView breakStartedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (breakStartedStatusText == null) {
        break missingId;
      }

      id = R.id.clockInButtonContainer;
      RelativeLayout clockInButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockInButtonContainer == null) {
        break missingId;
      }

      id = R.id.clockInFragmentContainer;
      FrameLayout clockInFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockInFragmentContainer == null) {
        break missingId;
      }

      id = R.id.clockInLoading;
      LottieAnimationView clockInLoading = ViewBindings.findChildViewById(rootView, id);
      if (clockInLoading == null) {
        break missingId;
      }

      id = R.id.clockInText;
      TextView clockInText = ViewBindings.findChildViewById(rootView, id);
      if (clockInText == null) {
        break missingId;
      }

      id = R.id.clockOutButtonContainer;
      RelativeLayout clockOutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockOutButtonContainer == null) {
        break missingId;
      }

      id = R.id.clockOutFragmentContainer;
      FrameLayout clockOutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockOutFragmentContainer == null) {
        break missingId;
      }

      id = R.id.clockOutLoading;
      LottieAnimationView clockOutLoading = ViewBindings.findChildViewById(rootView, id);
      if (clockOutLoading == null) {
        break missingId;
      }

      id = R.id.clockOutText;
      TextView clockOutText = ViewBindings.findChildViewById(rootView, id);
      if (clockOutText == null) {
        break missingId;
      }

      id = R.id.clockedInContainer;
      ConstraintLayout clockedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockedInContainer == null) {
        break missingId;
      }

      id = R.id.clockedInStatusText;
      AppCompatTextView clockedInStatusText = ViewBindings.findChildViewById(rootView, id);
      if (clockedInStatusText == null) {
        break missingId;
      }

      id = R.id.endBreakButtonContainer;
      RelativeLayout endBreakButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (endBreakButtonContainer == null) {
        break missingId;
      }

      id = R.id.endBreakLoading;
      LottieAnimationView endBreakLoading = ViewBindings.findChildViewById(rootView, id);
      if (endBreakLoading == null) {
        break missingId;
      }

      id = R.id.endBreakText;
      TextView endBreakText = ViewBindings.findChildViewById(rootView, id);
      if (endBreakText == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      // The lookup is typed to the app's own view class, so the id alone is not enough; the found
      // view must also match that class.
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.onBreakTimer;
      AppCompatTextView onBreakTimer = ViewBindings.findChildViewById(rootView, id);
      if (onBreakTimer == null) {
        break missingId;
      }

      id = R.id.preClockedInContainer;
      ConstraintLayout preClockedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (preClockedInContainer == null) {
        break missingId;
      }

      id = R.id.preClockedInNoShiftScheduled;
      AppCompatTextView preClockedInNoShiftScheduled = ViewBindings.findChildViewById(rootView, id);
      if (preClockedInNoShiftScheduled == null) {
        break missingId;
      }

      id = R.id.preClockedInStatusGroup;
      // Group is a ConstraintHelper view, so it has an id in the hierarchy and is found like the
      // others even though it draws nothing.
      Group preClockedInStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (preClockedInStatusGroup == null) {
        break missingId;
      }

      id = R.id.preClockedInStatusText;
      AppCompatTextView preClockedInStatusText = ViewBindings.findChildViewById(rootView, id);
      if (preClockedInStatusText == null) {
        break missingId;
      }

      id = R.id.preClockedInTimer;
      AppCompatTextView preClockedInTimer = ViewBindings.findChildViewById(rootView, id);
      if (preClockedInTimer == null) {
        break missingId;
      }

      // No id update is needed because this is not a lookup; it fails only if the root is not a
      // ConstraintLayout, and then with ClassCastException rather than the missing-view exception.
      ConstraintLayout punchContainer = (ConstraintLayout) rootView;

      id = R.id.takeBreakButtonContainer;
      RelativeLayout takeBreakButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (takeBreakButtonContainer == null) {
        break missingId;
      }

      id = R.id.takeBreakLoading;
      LottieAnimationView takeBreakLoading = ViewBindings.findChildViewById(rootView, id);
      if (takeBreakLoading == null) {
        break missingId;
      }

      id = R.id.takeBreakText;
      TextView takeBreakText = ViewBindings.findChildViewById(rootView, id);
      if (takeBreakText == null) {
        break missingId;
      }

      // Reaching this point means every local is non-null, which matches the @NonNull fields; the
      // root is cast a second time for the rootView argument.
      return new BottomSheetClockInBinding((ConstraintLayout) rootView, bottomBarrier,
          breakStartedContainer, breakStartedStatusText, clockInButtonContainer,
          clockInFragmentContainer, clockInLoading, clockInText, clockOutButtonContainer,
          clockOutFragmentContainer, clockOutLoading, clockOutText, clockedInContainer,
          clockedInStatusText, endBreakButtonContainer, endBreakLoading, endBreakText,
          lottieLoading, onBreakTimer, preClockedInContainer, preClockedInNoShiftScheduled,
          preClockedInStatusGroup, preClockedInStatusText, preClockedInTimer, punchContainer,
          takeBreakButtonContainer, takeBreakLoading, takeBreakText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a complete binding or fail at
    // bind time, never later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
