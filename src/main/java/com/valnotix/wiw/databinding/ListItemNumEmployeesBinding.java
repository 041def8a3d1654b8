/*
 * Holds an employee-count option row. inflate creates the layout, and bind finds the check icon
 * and the text inside the ConstraintLayout root and packs all three into one holder.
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

public final class ListItemNumEmployeesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedCheck;

  @NonNull
  public final TextView text;

  private ListItemNumEmployeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedCheck, @NonNull TextView text) {
    this.rootView = rootView;
    this.selectedCheck = selectedCheck;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNumEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent and no attach, so the row gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNumEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_num_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNumEmployeesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run selectedCheck, then text. The first null breaks out with id still holding that
    // view's id, which the code after the block reports.
    missingId: {
      id = R.id.selectedCheck;
      ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheck == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new ListItemNumEmployeesBinding((ConstraintLayout) rootView, selectedCheck, text);
    }
    // This is reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
