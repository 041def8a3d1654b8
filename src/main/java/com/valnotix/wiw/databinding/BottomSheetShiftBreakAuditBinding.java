/*
 * Binds the shift break audit bottom sheet, rooted in a CoordinatorLayout, to typed fields: header
 * and message text, a radio group with missed and taken choices, a notes input, a confirm button
 * and a RelativeLayout container. Either inflate overload inflates the layout detached and hands
 * it to bind. bind resolves the eight children by ID in a fixed order and constructs the holder
 * only after every one is found. A layout lacking any of them fails at once with a
 * NullPointerException naming the first absent ID checked, so no public field here is ever null.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class BottomSheetShiftBreakAuditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton breaksMissedRadioButton;

  @NonNull
  public final RadioButton breaksTakenRadioButton;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView message;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText shiftBreakAuditNotes;

  /**
   * Only bind calls this private constructor, so every view reaching it has already passed a null
   * check.
   */
  private BottomSheetShiftBreakAuditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton breaksMissedRadioButton, @NonNull RadioButton breaksTakenRadioButton,
      @NonNull Button buttonConfirm, @NonNull TextView header, @NonNull RelativeLayout layout,
      @NonNull TextView message, @NonNull RadioGroup radioGroup,
      @NonNull EditText shiftBreakAuditNotes) {
    this.rootView = rootView;
    this.breaksMissedRadioButton = breaksMissedRadioButton;
    this.breaksTakenRadioButton = breaksTakenRadioButton;
    this.buttonConfirm = buttonConfirm;
    this.header = header;
    this.layout = layout;
    this.message = message;
    this.radioGroup = radioGroup;
    this.shiftBreakAuditNotes = shiftBreakAuditNotes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShiftBreakAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShiftBreakAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached, so the value handed to bind
    // is the layout root and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_shift_break_audit, parent, false);
    // Attaching needs a non-null parent; passing true with null throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShiftBreakAuditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Lookups stop at the first absent view. If both header and message are missing, only header
    // is reported, because it is searched first; reaching the return inside the block skips the
    // error path.
    missingId: {
      id = R.id.breaksMissedRadioButton;
      RadioButton breaksMissedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (breaksMissedRadioButton == null) {
        break missingId;
      }

      id = R.id.breaksTakenRadioButton;
      RadioButton breaksTakenRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (breaksTakenRadioButton == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.shiftBreakAuditNotes;
      EditText shiftBreakAuditNotes = ViewBindings.findChildViewById(rootView, id);
      if (shiftBreakAuditNotes == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new BottomSheetShiftBreakAuditBinding((CoordinatorLayout) rootView,
          breaksMissedRadioButton, breaksTakenRadioButton, buttonConfirm, header, layout, message,
          radioGroup, shiftBreakAuditNotes);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example one
    // ending in :id/shiftBreakAuditNotes, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
