/*
 * Binds the layout_break_attestation layout, a ConstraintLayout root with eleven child views:
 * header and question texts, a clear button and icon, a yes/no radio group, and a notes section
 * with an editable field. inflate builds the view tree and passes its root to bind. bind finds
 * each child by id in alphabetical field order and constructs only when all were found. Otherwise
 * it throws a NullPointerException naming the first id that returned null. Callers then read and
 * change the views through the public final fields.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutBreakAttestationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allBreaksHeader;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout notesContainer;

  @NonNull
  public final AppCompatTextView notesHeader;

  /**
   * An AppCompatEditText, so its contents are read as editable text from this field.
   */
  @NonNull
  public final AppCompatEditText promptNote;

  @NonNull
  public final TextView question;

  /**
   * The group and its two buttons are held separately, so callers can check the whole group or set
   * either button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final ConstraintLayout textContainer;

  /**
   * Private, taking all eleven views that bind found; no view is looked up or checked again here.
   */
  private LayoutBreakAttestationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allBreaksHeader, @NonNull ImageView clearButton,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout notesContainer,
      @NonNull AppCompatTextView notesHeader, @NonNull AppCompatEditText promptNote,
      @NonNull TextView question, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioNo,
      @NonNull RadioButton radioYes, @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.allBreaksHeader = allBreaksHeader;
    this.clearButton = clearButton;
    this.icon = icon;
    this.notesContainer = notesContainer;
    this.notesHeader = notesHeader;
    this.promptNote = promptNote;
    this.question = question;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBreakAttestationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreakAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand only when attachToParent is
    // true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_break_attestation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBreakAttestationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.allBreaksHeader;
      TextView allBreaksHeader = ViewBindings.findChildViewById(rootView, id);
      if (allBreaksHeader == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notesContainer;
      ConstraintLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.notesHeader;
      AppCompatTextView notesHeader = ViewBindings.findChildViewById(rootView, id);
      if (notesHeader == null) {
        break missingId;
      }

      id = R.id.promptNote;
      AppCompatEditText promptNote = ViewBindings.findChildViewById(rootView, id);
      if (promptNote == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // radioNo and radioYes are found by searching from rootView, so each must have its own id in
      // the layout.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNo;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radioYes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new LayoutBreakAttestationBinding((ConstraintLayout) rootView, allBreaksHeader,
          clearButton, icon, notesContainer, notesHeader, promptNote, question, radioGroup, radioNo,
          radioYes, textContainer);
    }
    // Example: if allBreaksHeader through promptNote are found but question is not, id holds
    // R.id.question and the exception message names it; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
