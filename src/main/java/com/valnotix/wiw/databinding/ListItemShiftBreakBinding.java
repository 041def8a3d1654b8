/*
 * Ties the list_item_shift_break layout to typed fields for its remove-break button and
 * break-length text. inflate creates the view tree and passes its root to bind. bind finds both
 * children and wraps them with the ConstraintLayout root, or stops at the first missing one with a
 * NullPointerException naming its resource.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemShiftBreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonRemoveBreak;

  @NonNull
  public final TextView shiftBreakLength;

  private ListItemShiftBreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonRemoveBreak, @NonNull TextView shiftBreakLength) {
    this.rootView = rootView;
    this.buttonRemoveBreak = buttonRemoveBreak;
    this.shiftBreakLength = shiftBreakLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShiftBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShiftBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; a true value with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.list_item_shift_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShiftBreakBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup: if
    // buttonRemoveBreak is found but shiftBreakLength is not, the message names
    // R.id.shiftBreakLength.
    missingId: {
      id = R.id.buttonRemoveBreak;
      ImageButton buttonRemoveBreak = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveBreak == null) {
        break missingId;
      }

      id = R.id.shiftBreakLength;
      TextView shiftBreakLength = ViewBindings.findChildViewById(rootView, id);
      if (shiftBreakLength == null) {
        break missingId;
      }

      return new ListItemShiftBreakBinding((ConstraintLayout) rootView, buttonRemoveBreak,
          shiftBreakLength);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
