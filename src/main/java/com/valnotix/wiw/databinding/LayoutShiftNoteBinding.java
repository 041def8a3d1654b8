/*
 * Binds layout_shift_note, exposing an editable note field plus its header and icon under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves the three
 * children by ID and stops at the first missing one with a NullPointerException that names it.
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

public final class LayoutShiftNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable child; being an AppCompatEditText, callers can both read and change its text
   * through this reference.
   */
  @NonNull
  public final AppCompatEditText noteText;

  @NonNull
  public final AppCompatTextView notesHeader;

  @NonNull
  public final AppCompatImageView notesIcon;

  private LayoutShiftNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText noteText, @NonNull AppCompatTextView notesHeader,
      @NonNull AppCompatImageView notesIcon) {
    this.rootView = rootView;
    this.noteText = noteText;
    this.notesHeader = notesHeader;
    this.notesIcon = notesIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent; attachment, if any, is done on the next
    // lines so that the return value stays the layout's root.
    View root = inflater.inflate(R.layout.layout_shift_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noteText;
      // Lookups run in field order; the first null leaves the block with id already set to the
      // failing resource.
      AppCompatEditText noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutShiftNoteBinding((ConstraintLayout) rootView, noteText, notesHeader,
          notesIcon);
    }
    // id holds the last value assigned before the break, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
