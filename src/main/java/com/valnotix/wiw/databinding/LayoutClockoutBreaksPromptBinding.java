/*
 * Binds the clock-out breaks prompt: a LinearLayout root holding a RadioGroup, two RadioButtons
 * and an embedded note section. The note section is wrapped in its own
 * LayoutClockoutBreaksPromptNoteBinding, so callers reach its views through
 * breaksPromptNoteContainer rather than directly. inflate creates the view tree and passes it to
 * bind. bind resolves the children in a fixed order and throws on the first one that is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutClockoutBreaksPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the note section; its getRoot is the ConstraintLayout found under the
   * breaksPromptNoteContainer id.
   */
  @NonNull
  public final LayoutClockoutBreaksPromptNoteBinding breaksPromptNoteContainer;

  @NonNull
  public final RadioButton negativeRadioButton;

  @NonNull
  public final RadioButton positiveRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  private LayoutClockoutBreaksPromptBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutClockoutBreaksPromptNoteBinding breaksPromptNoteContainer,
      @NonNull RadioButton negativeRadioButton, @NonNull RadioButton positiveRadioButton,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.breaksPromptNoteContainer = breaksPromptNoteContainer;
    this.negativeRadioButton = negativeRadioButton;
    this.positiveRadioButton = positiveRadioButton;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockoutBreaksPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockoutBreaksPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the third argument stays false so the inflater
    // returns the prompt root itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_clockout_breaks_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockoutBreaksPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.breaksPromptNoteContainer;
      // Found as a plain View because it is handed straight to the nested binding's bind below
      // instead of being stored.
      View breaksPromptNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (breaksPromptNoteContainer == null) {
        break missingId;
      }
      // The nested bind runs its own checks and may throw for a missing notesHeader, notesIcon or
      // promptNote before the radio buttons here are looked up; it also casts this view to
      // ConstraintLayout.
      LayoutClockoutBreaksPromptNoteBinding binding_breaksPromptNoteContainer = LayoutClockoutBreaksPromptNoteBinding.bind(breaksPromptNoteContainer);

      id = R.id.negativeRadioButton;
      RadioButton negativeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeRadioButton == null) {
        break missingId;
      }

      id = R.id.positiveRadioButton;
      RadioButton positiveRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new LayoutClockoutBreaksPromptBinding((LinearLayout) rootView,
          binding_breaksPromptNoteContainer, negativeRadioButton, positiveRadioButton, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
