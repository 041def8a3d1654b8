/*
 * Wraps an editable location row in typed references to its ConstraintLayout root, an address
 * text, a delete icon and a name text. Both inflate methods create the row and hand it to bind.
 * bind finds the three children in order and builds the binding only when all are present.
 * Otherwise it throws NullPointerException naming the missing ID.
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

public final class ListItemEmployeeEditLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null after construction, like the other child fields, because bind only constructs once
   * every lookup has succeeded.
   */
  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final ImageView locationDelete;

  @NonNull
  public final TextView locationName;

  /**
   * Private so that every instance passes through bind's presence checks first.
   */
  private ListItemEmployeeEditLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView locationAddress, @NonNull ImageView locationDelete,
      @NonNull TextView locationName) {
    this.rootView = rootView;
    this.locationAddress = locationAddress;
    this.locationDelete = locationDelete;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmployeeEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmployeeEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root, not the parent, because attach is false. A requested attachment then
    // calls parent.addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.list_item_employee_edit_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmployeeEditLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the error.
    int id;
    // Order is locationAddress, locationDelete, locationName. If the delete icon and name are both
    // absent, locationDelete is reported and the name lookup never runs.
    missingId: {
      id = R.id.locationAddress;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.locationDelete;
      ImageView locationDelete = ViewBindings.findChildViewById(rootView, id);
      if (locationDelete == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other type throws
      // ClassCastException.
      return new ListItemEmployeeEditLocationBinding((ConstraintLayout) rootView, locationAddress,
          locationDelete, locationName);
    }
    // Reached only by a break, with id holding the failed lookup's ID, which is turned into its
    // package:id/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
