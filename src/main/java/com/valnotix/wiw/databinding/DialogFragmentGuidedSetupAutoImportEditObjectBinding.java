/*
 * Gives typed, final references to every view of the
 * dialog_fragment_guided_setup_auto_import_edit_object layout, so a dialog can read and fill its
 * widgets without its own lookups. Both inflate overloads build the tree without the inflater
 * attaching it, then pass the root to bind. bind resolves each required child id in turn and calls
 * the private constructor only after all of them are found. A binding therefore exists only when
 * every child was present and the root is a ConstraintLayout; otherwise bind throws and no object
 * is made. Fields never change after construction, so each binding stays tied to the one tree it
 * was built from.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * ViewBinding contributes only getRoot, so code holding this object as a plain ViewBinding can
 * still reach the top view of the tree.
 */
public final class DialogFragmentGuidedSetupAutoImportEditObjectBinding implements ViewBinding {
  /**
   * Top-level container of the layout, kept private and reached only through getRoot; bind casts
   * the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * A ConstraintLayout Barrier is a helper that constrained siblings align against and shows no
   * content of its own, yet bind still requires it like any other child.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final AppCompatTextView endTimeHeader;

  @NonNull
  public final AppCompatImageView endTimeIcon;

  /**
   * The time and position rows (startTimeLayout, endTimeLayout, positionLayout,
   * templatePositionLayout) are ConstraintLayouts; each row container and its icon, header and
   * text child are looked up separately, so each must carry its own id.
   */
  @NonNull
  public final ConstraintLayout endTimeLayout;

  @NonNull
  public final AppCompatTextView endTimeText;

  @NonNull
  public final AppCompatTextView firstNameHeader;

  /**
   * firstNameText, lastNameText and positionEditText are the only AppCompatEditText fields; the
   * start time, end time and template position values sit in AppCompatTextView fields instead.
   */
  @NonNull
  public final AppCompatEditText firstNameText;

  @NonNull
  public final AppCompatTextView lastNameHeader;

  @NonNull
  public final AppCompatEditText lastNameText;

  @NonNull
  public final AppCompatImageView personIcon;

  @NonNull
  public final AppCompatEditText positionEditText;

  @NonNull
  public final AppCompatTextView positionHeader;

  @NonNull
  public final AppCompatImageView positionIcon;

  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final Button saveButton;

  /**
   * shiftTemplateLayout and controlLayout are the only LinearLayout containers among the fields;
   * the other groups here are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout shiftTemplateLayout;

  @NonNull
  public final AppCompatTextView startTimeHeader;

  @NonNull
  public final AppCompatImageView startTimeIcon;

  @NonNull
  public final ConstraintLayout startTimeLayout;

  @NonNull
  public final AppCompatTextView startTimeText;

  @NonNull
  public final AppCompatTextView templatePositionHeader;

  @NonNull
  public final AppCompatImageView templatePositionIcon;

  @NonNull
  public final ConstraintLayout templatePositionLayout;

  @NonNull
  public final AppCompatTextView templatePositionText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout userLayout;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only once every
   * reference is non-null; the constructor itself stores the references without checking them.
   */
  private DialogFragmentGuidedSetupAutoImportEditObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Barrier contentBarrier,
      @NonNull LinearLayout controlLayout, @NonNull Button deleteButton,
      @NonNull AppCompatTextView endTimeHeader, @NonNull AppCompatImageView endTimeIcon,
      @NonNull ConstraintLayout endTimeLayout, @NonNull AppCompatTextView endTimeText,
      @NonNull AppCompatTextView firstNameHeader, @NonNull AppCompatEditText firstNameText,
      @NonNull AppCompatTextView lastNameHeader, @NonNull AppCompatEditText lastNameText,
      @NonNull AppCompatImageView personIcon, @NonNull AppCompatEditText positionEditText,
      @NonNull AppCompatTextView positionHeader, @NonNull AppCompatImageView positionIcon,
      @NonNull ConstraintLayout positionLayout, @NonNull Button saveButton,
      @NonNull LinearLayout shiftTemplateLayout, @NonNull AppCompatTextView startTimeHeader,
      @NonNull AppCompatImageView startTimeIcon, @NonNull ConstraintLayout startTimeLayout,
      @NonNull AppCompatTextView startTimeText, @NonNull AppCompatTextView templatePositionHeader,
      @NonNull AppCompatImageView templatePositionIcon,
      @NonNull ConstraintLayout templatePositionLayout, @NonNull AppCompatTextView templatePositionText,
      @NonNull TextView title, @NonNull ConstraintLayout userLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentBarrier = contentBarrier;
    this.controlLayout = controlLayout;
    this.deleteButton = deleteButton;
    this.endTimeHeader = endTimeHeader;
    this.endTimeIcon = endTimeIcon;
    this.endTimeLayout = endTimeLayout;
    this.endTimeText = endTimeText;
    this.firstNameHeader = firstNameHeader;
    this.firstNameText = firstNameText;
    this.lastNameHeader = lastNameHeader;
    this.lastNameText = lastNameText;
    this.personIcon = personIcon;
    this.positionEditText = positionEditText;
    this.positionHeader = positionHeader;
    this.positionIcon = positionIcon;
    this.positionLayout = positionLayout;
    this.saveButton = saveButton;
    this.shiftTemplateLayout = shiftTemplateLayout;
    this.startTimeHeader = startTimeHeader;
    this.startTimeIcon = startTimeIcon;
    this.startTimeLayout = startTimeLayout;
    this.startTimeText = startTimeText;
    this.templatePositionHeader = templatePositionHeader;
    this.templatePositionIcon = templatePositionIcon;
    this.templatePositionLayout = templatePositionLayout;
    this.templatePositionText = templatePositionText;
    this.title = title;
    this.userLayout = userLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind received, whether or not inflate added it to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater has no parent to build layout params for the root; a caller
   * adding the view later must give it params itself.
   */
  @NonNull
  public static DialogFragmentGuidedSetupAutoImportEditObjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGuidedSetupAutoImportEditObjectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach gives the root layout params
    // suited to that parent without adding it yet.
    View root = inflater.inflate(R.layout.dialog_fragment_guided_setup_auto_import_edit_object, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it; the
    // view is added before bind runs, so a failing bind leaves it already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checks live in bind, so both inflate paths and a direct bind call on an existing view
    // apply the same lookups and errors.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required ids. findChildViewById searches the
   * children of rootView and their subtrees, not rootView itself. Lookups run in alphabetical
   * field order, and only the first missing id in that order is reported.
   */
  @NonNull
  public static DialogFragmentGuidedSetupAutoImportEditObjectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error names the last id tried.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below without
    // nested ifs; control cannot fall out of it normally because its last statement returns.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.endTimeHeader;
      AppCompatTextView endTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (endTimeHeader == null) {
        break missingId;
      }

      id = R.id.endTimeIcon;
      AppCompatImageView endTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (endTimeIcon == null) {
        break missingId;
      }

      id = R.id.endTimeLayout;
      ConstraintLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      AppCompatTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.firstNameHeader;
      AppCompatTextView firstNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstNameHeader == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      AppCompatEditText firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.lastNameHeader;
      AppCompatTextView lastNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastNameHeader == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      AppCompatEditText lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.personIcon;
      AppCompatImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      id = R.id.positionEditText;
      AppCompatEditText positionEditText = ViewBindings.findChildViewById(rootView, id);
      if (positionEditText == null) {
        break missingId;
      }

      id = R.id.positionHeader;
      AppCompatTextView positionHeader = ViewBindings.findChildViewById(rootView, id);
      if (positionHeader == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      AppCompatImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.positionLayout;
      ConstraintLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      // Example: with save_button absent, every lookup from cancel_button through positionLayout
      // succeeds, id becomes R.id.save_button, the null result breaks out, and the exception names
      // save_button; shiftTemplateLayout and the later ids are never checked.
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shiftTemplateLayout;
      LinearLayout shiftTemplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftTemplateLayout == null) {
        break missingId;
      }

      id = R.id.startTimeHeader;
      AppCompatTextView startTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (startTimeHeader == null) {
        break missingId;
      }

      id = R.id.startTimeIcon;
      AppCompatImageView startTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (startTimeIcon == null) {
        break missingId;
      }

      id = R.id.startTimeLayout;
      ConstraintLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      AppCompatTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.templatePositionHeader;
      AppCompatTextView templatePositionHeader = ViewBindings.findChildViewById(rootView, id);
      if (templatePositionHeader == null) {
        break missingId;
      }

      id = R.id.templatePositionIcon;
      AppCompatImageView templatePositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (templatePositionIcon == null) {
        break missingId;
      }

      id = R.id.templatePositionLayout;
      ConstraintLayout templatePositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (templatePositionLayout == null) {
        break missingId;
      }

      id = R.id.templatePositionText;
      AppCompatTextView templatePositionText = ViewBindings.findChildViewById(rootView, id);
      if (templatePositionText == null) {
        break missingId;
      }

      id = R.id.title;
      // Assignment to the declared type adds a cast to the generic result, so a view with this id
      // but an incompatible class throws ClassCastException here rather than being reported as
      // missing.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userLayout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The lookups never test the root's own class, so a root that is not a ConstraintLayout
      // passes every find and fails only at this cast with ClassCastException.
      return new DialogFragmentGuidedSetupAutoImportEditObjectBinding((ConstraintLayout) rootView,
          cancelButton, contentBarrier, controlLayout, deleteButton, endTimeHeader, endTimeIcon,
          endTimeLayout, endTimeText, firstNameHeader, firstNameText, lastNameHeader, lastNameText,
          personIcon, positionEditText, positionHeader, positionIcon, positionLayout, saveButton,
          shiftTemplateLayout, startTimeHeader, startTimeIcon, startTimeLayout, startTimeText,
          templatePositionHeader, templatePositionIcon, templatePositionLayout, templatePositionText,
          title, userLayout);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a checked exception, when the layout lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
