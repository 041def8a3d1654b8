/*
 * Gives typed access to the list_item_employee_edit_position row, a ConstraintLayout that holds a
 * delete ImageView and a name AppCompatTextView. Both inflate overloads end in bind. bind looks up
 * each required child in turn and builds the instance through the private constructor, so an
 * instance exists only when every field is non-null. Callers read the two fields directly and
 * insert getRoot into a list or screen.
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

public final class ListItemEmployeeEditPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView positionDelete;

  @NonNull
  public final AppCompatTextView positionName;

  private ListItemEmployeeEditPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView positionDelete, @NonNull AppCompatTextView positionName) {
    this.rootView = rootView;
    this.positionDelete = positionDelete;
    this.positionName = positionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmployeeEditPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmployeeEditPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching is
    // done separately below so that the returned view stays the row root. If attachToParent is
    // true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.list_item_employee_edit_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmployeeEditPositionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.positionDelete;
      ImageView positionDelete = ViewBindings.findChildViewById(rootView, id);
      if (positionDelete == null) {
        break missingId;
      }

      id = R.id.positionName;
      AppCompatTextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemEmployeeEditPositionBinding((ConstraintLayout) rootView, positionDelete,
          positionName);
    }
    // id still holds the lookup that failed. If positionDelete was found but positionName was not,
    // the message names positionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
