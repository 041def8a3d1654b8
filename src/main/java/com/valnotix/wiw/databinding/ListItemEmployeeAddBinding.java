/*
 * Wraps an add-employee row in typed references to its ConstraintLayout root, an add icon and an
 * add title. Both inflate methods pass the new view to bind. bind looks up the two children and
 * takes the root itself as the third reference. It throws when either child is absent.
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

public final class ListItemEmployeeAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addTitle;

  /**
   * The same object as the row root, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private ListItemEmployeeAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIcon, @NonNull TextView addTitle,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addTitle = addTitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmployeeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmployeeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the row root. Attaching is a separate
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_employee_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmployeeAddBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the error.
    int id;
    // Only addIcon and addTitle are searched for. If both are absent, addIcon is named, because it
    // is checked first.
    missingId: {
      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.addTitle;
      TextView addTitle = ViewBindings.findChildViewById(rootView, id);
      if (addTitle == null) {
        break missingId;
      }

      // Taken straight from the root rather than searched for; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // Root and linearLayout are the same object, so the binding stores one view under two names.
      return new ListItemEmployeeAddBinding((ConstraintLayout) rootView, addIcon, addTitle,
          linearLayout);
    }
    // id is the ID of whichever of the two lookups failed, converted to its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
