/*
 * Holds a paycheck list row. After inflate builds the ConstraintLayout layout, bind resolves the
 * amount, date and pending-label text views by id and keeps them with the root so callers can set
 * each paycheck's text.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemPaychecksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paycheckAmount;

  @NonNull
  public final TextView paycheckDate;

  @NonNull
  public final TextView paycheckPendingLabel;

  private ListItemPaychecksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paycheckAmount, @NonNull TextView paycheckDate,
      @NonNull TextView paycheckPendingLabel) {
    this.rootView = rootView;
    this.paycheckAmount = paycheckAmount;
    this.paycheckDate = paycheckDate;
    this.paycheckPendingLabel = paycheckPendingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaychecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaychecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here. When attachToParent is true the row is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_paychecks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaychecksBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in the order amount, date, pending label, and id is updated before each.
    // For a layout lacking both the date and the pending label, the error names the date view.
    missingId: {
      id = R.id.paycheckAmount;
      TextView paycheckAmount = ViewBindings.findChildViewById(rootView, id);
      if (paycheckAmount == null) {
        break missingId;
      }

      id = R.id.paycheckDate;
      TextView paycheckDate = ViewBindings.findChildViewById(rootView, id);
      if (paycheckDate == null) {
        break missingId;
      }

      id = R.id.paycheckPendingLabel;
      TextView paycheckPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (paycheckPendingLabel == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ListItemPaychecksBinding((ConstraintLayout) rootView, paycheckAmount, paycheckDate,
          paycheckPendingLabel);
    }
    // getResourceName turns the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
