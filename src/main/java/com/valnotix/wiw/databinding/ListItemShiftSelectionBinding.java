/*
 * Ties the list_item_shift_selection layout to typed fields for a chevron image and two text
 * views, the shift time and a description. inflate builds the view tree and passes its root to
 * bind. bind finds the three children in order and either wraps them with the ConstraintLayout
 * root or throws a NullPointerException naming the first missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemShiftSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView shiftTime;

  private ListItemShiftSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView shiftTime) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.description = description;
    this.shiftTime = shiftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShiftSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShiftSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.list_item_shift_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShiftSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block exits early on the first null lookup with id holding that lookup. For example, a
    // found chevron and a missing description end with the message naming R.id.description, and
    // shiftTime is never searched.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.shiftTime;
      AppCompatTextView shiftTime = ViewBindings.findChildViewById(rootView, id);
      if (shiftTime == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new ListItemShiftSelectionBinding((ConstraintLayout) rootView, chevron, description,
          shiftTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
