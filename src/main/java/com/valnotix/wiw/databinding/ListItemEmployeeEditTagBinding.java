/*
 * Binds the list_item_employee_edit_tag row, a ConstraintLayout root with a tagDelete image and a
 * tagName text. Inflation goes through the three-argument inflate into bind, which finds both
 * children and throws if either is absent. As a result, a built instance never holds a null field.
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

public final class ListItemEmployeeEditTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tagDelete;

  @NonNull
  public final TextView tagName;

  private ListItemEmployeeEditTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tagDelete, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagDelete = tagDelete;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmployeeEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut uses no parent and no attaching, for rows that the caller places into a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmployeeEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind receives the row root.
    // Inflating with attach true would return the parent instead of the row.
    View root = inflater.inflate(R.layout.list_item_employee_edit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmployeeEditTagBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tagDelete;
      ImageView tagDelete = ViewBindings.findChildViewById(rootView, id);
      if (tagDelete == null) {
        break missingId;
      }

      id = R.id.tagName;
      // This lookup is reached only after tagDelete was found. A missing tagName leaves id on
      // R.id.tagName for the error below.
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      return new ListItemEmployeeEditTagBinding((ConstraintLayout) rootView, tagDelete, tagName);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
