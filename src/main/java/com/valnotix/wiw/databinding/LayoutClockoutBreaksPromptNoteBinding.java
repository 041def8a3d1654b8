/*
 * Binds the note section of the clock-out breaks prompt: a ConstraintLayout root with a header
 * text, an icon and an editable note field. It can be inflated on its own or bound to an existing
 * view, which is how LayoutClockoutBreaksPromptBinding uses it after finding the section by id.
 * bind checks the three children in order and stops at the first missing one, throwing with that
 * id's resource name.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutClockoutBreaksPromptNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView notesHeader;

  @NonNull
  public final AppCompatImageView notesIcon;

  /**
   * Editable note field; the binding only exposes the view and has no methods of its own for
   * reading or changing its text.
   */
  @NonNull
  public final AppCompatEditText promptNote;

  private LayoutClockoutBreaksPromptNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView notesHeader, @NonNull AppCompatImageView notesIcon,
      @NonNull AppCompatEditText promptNote) {
    this.rootView = rootView;
    this.notesHeader = notesHeader;
    this.notesIcon = notesIcon;
    this.promptNote = promptNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockoutBreaksPromptNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockoutBreaksPromptNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null the inflater uses it to build layout params. Because the attach
    // argument is forced to false here, the returned view is the note root, not the parent.
    View root = inflater.inflate(R.layout.layout_clockout_breaks_prompt_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockoutBreaksPromptNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.notesHeader;
      AppCompatTextView notesHeader = ViewBindings.findChildViewById(rootView, id);
      if (notesHeader == null) {
        break missingId;
      }

      id = R.id.notesIcon;
      AppCompatImageView notesIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.promptNote;
      AppCompatEditText promptNote = ViewBindings.findChildViewById(rootView, id);
      if (promptNote == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the bound root to be a
      // ConstraintLayout.
      return new LayoutClockoutBreaksPromptNoteBinding((ConstraintLayout) rootView, notesHeader,
          notesIcon, promptNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
