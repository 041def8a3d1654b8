/*
 * Holds the views of the list_item_workchat_participant_picker layout: a ConstraintLayout root
 * with a divider, the employee name and picture, and a selection checkmark. bind resolves the
 * child ids in order, casts the root so it is also exposed as memberItemRoot, and builds the
 * holder. A missing child stops binding with a NullPointerException naming its id. Callers read
 * the public fields rather than searching the view tree again.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemWorkchatParticipantPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final ImageView employeePicture;

  /**
   * getRoot and this field refer to one object, so changes made through either affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout memberItemRoot;

  @NonNull
  public final ImageView selectedCheckmark;

  private ListItemWorkchatParticipantPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView employeeName, @NonNull ImageView employeePicture,
      @NonNull ConstraintLayout memberItemRoot, @NonNull ImageView selectedCheckmark) {
    this.rootView = rootView;
    this.divider = divider;
    this.employeeName = employeeName;
    this.employeePicture = employeePicture;
    this.memberItemRoot = memberItemRoot;
    this.selectedCheckmark = selectedCheckmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWorkchatParticipantPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWorkchatParticipantPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. The root is attached below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_workchat_participant_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWorkchatParticipantPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup leaves its own id in id. For example, a missing employeePicture reports
    // that name, and selectedCheckmark is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.employeePicture;
      ImageView employeePicture = ViewBindings.findChildViewById(rootView, id);
      if (employeePicture == null) {
        break missingId;
      }

      // The root view doubles as memberItemRoot.
      ConstraintLayout memberItemRoot = (ConstraintLayout) rootView;

      // Unlike the other ids, this one is checked after the root cast. A root of the wrong type
      // therefore throws ClassCastException before a missing selectedCheckmark could be reported.
      id = R.id.selectedCheckmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      return new ListItemWorkchatParticipantPickerBinding((ConstraintLayout) rootView, divider,
          employeeName, employeePicture, memberItemRoot, selectedCheckmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
