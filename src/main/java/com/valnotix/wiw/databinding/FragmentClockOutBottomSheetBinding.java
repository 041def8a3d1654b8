/*
 * Binds the clock-out bottom sheet layout, whose root is a LinearLayout, to typed fields. Callers
 * inflate it through inflate, which passes the new root to bind, or call bind on an existing tree
 * of this layout. bind resolves sixteen children by id in a fixed order and wraps three included
 * sub-layouts in their own bindings. It then either returns a complete instance or throws, naming
 * the first missing id. Every public field is final and non-null once construction succeeds, and
 * two of them, rootView and rootClockout, refer to the same root object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.widget.BreakAttestationQuestionLayout;

public final class FragmentClockOutBottomSheetBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other clock-out layouts, so
   * getRoot returns a LinearLayout here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of an included layout, not a view. The same applies to noteLayout and
   * tipsLayout.
   */
  @NonNull
  public final LayoutClockoutBreaksPromptBinding breaksPromptContainer;

  @NonNull
  public final ImageView clockInIcon;

  @NonNull
  public final AppCompatTextView clockInOutText;

  @NonNull
  public final ConstraintLayout clockOutButtonContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final LayoutShiftNoteBinding noteLayout;

  @NonNull
  public final BreakAttestationQuestionLayout paidBreakPromptAttestationPrompt;

  /**
   * Not found by id. bind casts the root into this field, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout rootClockout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final LayoutShiftTipsBinding tipsLayout;

  @NonNull
  public final BreakAttestationQuestionLayout unPaidBreakAttestationPrompt;

  @NonNull
  public final AppCompatTextView youHaveWorkedHeader;

  /**
   * Private and called only at the end of bind. The argument order must match that call, where the
   * root also fills the rootClockout slot.
   */
  private FragmentClockOutBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutClockoutBreaksPromptBinding breaksPromptContainer,
      @NonNull ImageView clockInIcon, @NonNull AppCompatTextView clockInOutText,
      @NonNull ConstraintLayout clockOutButtonContainer, @NonNull ImageView closeButton,
      @NonNull LinearLayout dataLayout, @NonNull ConstraintLayout headerContainer,
      @NonNull View headerDivider, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull LayoutShiftNoteBinding noteLayout,
      @NonNull BreakAttestationQuestionLayout paidBreakPromptAttestationPrompt,
      @NonNull LinearLayout rootClockout, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView timeText, @NonNull LayoutShiftTipsBinding tipsLayout,
      @NonNull BreakAttestationQuestionLayout unPaidBreakAttestationPrompt,
      @NonNull AppCompatTextView youHaveWorkedHeader) {
    this.rootView = rootView;
    this.breaksPromptContainer = breaksPromptContainer;
    this.clockInIcon = clockInIcon;
    this.clockInOutText = clockInOutText;
    this.clockOutButtonContainer = clockOutButtonContainer;
    this.closeButton = closeButton;
    this.dataLayout = dataLayout;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.lottieLoading = lottieLoading;
    this.noteLayout = noteLayout;
    this.paidBreakPromptAttestationPrompt = paidBreakPromptAttestationPrompt;
    this.rootClockout = rootClockout;
    this.scrollView = scrollView;
    this.timeText = timeText;
    this.tipsLayout = tipsLayout;
    this.unPaidBreakAttestationPrompt = unPaidBreakAttestationPrompt;
    this.youHaveWorkedHeader = youHaveWorkedHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockOutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockOutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than the parent. A
    // given parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_clock_out_bottom_sheet, parent, false);
    // Attachment happens here; with attachToParent true, parent must be non-null because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. It is cast twice below, and another root type throws
   * ClassCastException once all the lookups pass.
   */
  @NonNull
  public static FragmentClockOutBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id naming the view that was not
      // found.
      id = R.id.breaksPromptContainer;
      View breaksPromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (breaksPromptContainer == null) {
        break missingId;
      }
      // The included layout is found as a plain View and handed to its own binding's bind only
      // after the null check.
      LayoutClockoutBreaksPromptBinding binding_breaksPromptContainer = LayoutClockoutBreaksPromptBinding.bind(breaksPromptContainer);

      id = R.id.clockInIcon;
      ImageView clockInIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockInIcon == null) {
        break missingId;
      }

      id = R.id.clockInOutText;
      AppCompatTextView clockInOutText = ViewBindings.findChildViewById(rootView, id);
      if (clockInOutText == null) {
        break missingId;
      }

      id = R.id.clockOutButtonContainer;
      ConstraintLayout clockOutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockOutButtonContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      // Any view class passes here, since the field is typed as View.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      View noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }
      LayoutShiftNoteBinding binding_noteLayout = LayoutShiftNoteBinding.bind(noteLayout);

      id = R.id.paidBreakPromptAttestationPrompt;
      BreakAttestationQuestionLayout paidBreakPromptAttestationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (paidBreakPromptAttestationPrompt == null) {
        break missingId;
      }

      // No id is assigned here, so the next missing view still reports its own id.
      LinearLayout rootClockout = (LinearLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      View tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }
      LayoutShiftTipsBinding binding_tipsLayout = LayoutShiftTipsBinding.bind(tipsLayout);

      id = R.id.unPaidBreakAttestationPrompt;
      BreakAttestationQuestionLayout unPaidBreakAttestationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (unPaidBreakAttestationPrompt == null) {
        break missingId;
      }

      id = R.id.youHaveWorkedHeader;
      AppCompatTextView youHaveWorkedHeader = ViewBindings.findChildViewById(rootView, id);
      if (youHaveWorkedHeader == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root appears twice in the call, as
      // rootView and as rootClockout.
      return new FragmentClockOutBottomSheetBinding((LinearLayout) rootView,
          binding_breaksPromptContainer, clockInIcon, clockInOutText, clockOutButtonContainer,
          closeButton, dataLayout, headerContainer, headerDivider, lottieLoading, binding_noteLayout,
          paidBreakPromptAttestationPrompt, rootClockout, scrollView, timeText, binding_tipsLayout,
          unPaidBreakAttestationPrompt, youHaveWorkedHeader);
    }
    // Example: if closeButton is absent, four lookups succeed and the break leaves id equal to
    // R.id.closeButton. getResourceName expands that id into the package-qualified name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception rather than a null return, which keeps the
    // @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
