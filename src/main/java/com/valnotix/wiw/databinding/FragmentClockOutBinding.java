/*
 * Binds the clock-out fragment layout to typed fields. Callers either inflate the layout through
 * one of the two inflate methods, which hand the new root to bind, or call bind directly on a view
 * tree already built from this layout. bind looks up each required child by id in a fixed order
 * and wraps three included sub-layouts in their own binding objects. It then either returns a
 * complete instance or throws, naming the first id it could not find. Every field is final and is
 * set once in the private constructor, so a returned binding never holds a null view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.BreakAttestationQuestionLayout;

public final class FragmentClockOutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Only getRoot exposes it, and it is the same object as rootClockout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of an included layout, not a view; the views inside that layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutClockoutBreaksPromptBinding breaksPromptContainer;

  @NonNull
  public final ConstraintLayout clockOutButtonContainer;

  @NonNull
  public final AppCompatTextView clockOutText;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LayoutShiftNoteBinding noteLayout;

  @NonNull
  public final BreakAttestationQuestionLayout paidBreakPromptAttestationPrompt;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootClockout;

  @NonNull
  public final LayoutShiftTipsBinding tipsLayout;

  @NonNull
  public final BreakAttestationQuestionLayout unPaidBreakAttestationPrompt;

  /**
   * Private, so the only caller is bind, which runs the constructor only after every argument has
   * been found.
   */
  private FragmentClockOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutClockoutBreaksPromptBinding breaksPromptContainer,
      @NonNull ConstraintLayout clockOutButtonContainer, @NonNull AppCompatTextView clockOutText,
      @NonNull LinearLayout dataLayout, @NonNull LayoutShiftNoteBinding noteLayout,
      @NonNull BreakAttestationQuestionLayout paidBreakPromptAttestationPrompt,
      @NonNull ConstraintLayout rootClockout, @NonNull LayoutShiftTipsBinding tipsLayout,
      @NonNull BreakAttestationQuestionLayout unPaidBreakAttestationPrompt) {
    this.rootView = rootView;
    this.breaksPromptContainer = breaksPromptContainer;
    this.clockOutButtonContainer = clockOutButtonContainer;
    this.clockOutText = clockOutText;
    this.dataLayout = dataLayout;
    this.noteLayout = noteLayout;
    this.paidBreakPromptAttestationPrompt = paidBreakPromptAttestationPrompt;
    this.rootClockout = rootClockout;
    this.tipsLayout = tipsLayout;
    this.unPaidBreakAttestationPrompt = unPaidBreakAttestationPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent. The returned root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A given parent then only supplies layout params,
    // and the inflater returns the layout's own root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_clock_out, parent, false);
    // Attachment is done here instead of by the inflater. When attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view must be a ConstraintLayout, because it is cast below. A root of another type
   * fails with ClassCastException once all the child lookups succeed.
   */
  @NonNull
  public static FragmentClockOutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the id that failed. Moving
      // an assignment after its lookup would make the message name the previous view.
      id = R.id.breaksPromptContainer;
      View breaksPromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (breaksPromptContainer == null) {
        break missingId;
      }
      // An included layout is found as a plain View and wrapped by its own binding's bind, which
      // runs only after the null check has passed.
      LayoutClockoutBreaksPromptBinding binding_breaksPromptContainer = LayoutClockoutBreaksPromptBinding.bind(breaksPromptContainer);

      id = R.id.clockOutButtonContainer;
      ConstraintLayout clockOutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockOutButtonContainer == null) {
        break missingId;
      }

      id = R.id.clockOutText;
      AppCompatTextView clockOutText = ViewBindings.findChildViewById(rootView, id);
      if (clockOutText == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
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

      // No id is assigned here, so a view that goes missing later still reports its own id.
      ConstraintLayout rootClockout = (ConstraintLayout) rootView;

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

      // Reached only when every lookup has succeeded. The root is passed twice, as rootView and as
      // rootClockout.
      return new FragmentClockOutBinding((ConstraintLayout) rootView, binding_breaksPromptContainer,
          clockOutButtonContainer, clockOutText, dataLayout, binding_noteLayout,
          paidBreakPromptAttestationPrompt, rootClockout, binding_tipsLayout,
          unPaidBreakAttestationPrompt);
    }
    // Example: if tipsLayout is absent, the first six lookups succeed and id still equals
    // R.id.tipsLayout. getResourceName then turns it into the package-qualified resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception, never in a null return, which keeps the @NonNull
    // contract of bind and of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
