/*
 * Gives typed, final references to the views of one payroll_position_summary_item layout. Both
 * inflate overloads build the tree and pass it to bind. bind finds each view in a fixed order and
 * calls the private constructor only after all are found. The tableContainer view is bound through
 * PayrollPositionSummaryTableItemBinding.bind partway through that order.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class PayrollPositionSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final View positionColor;

  @NonNull
  public final ConstraintLayout positionContainer;

  /**
   * Holds the nested binding rather than the raw view, so the table's text views are reached
   * through it after a single lookup of the container.
   */
  @NonNull
  public final PayrollPositionSummaryTableItemBinding tableContainer;

  @NonNull
  public final AppCompatTextView totalHours;

  private PayrollPositionSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dataContainer, @NonNull AppCompatTextView position,
      @NonNull View positionColor, @NonNull ConstraintLayout positionContainer,
      @NonNull PayrollPositionSummaryTableItemBinding tableContainer,
      @NonNull AppCompatTextView totalHours) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.position = position;
    this.positionColor = positionColor;
    this.positionContainer = positionContainer;
    this.tableContainer = tableContainer;
    this.totalHours = totalHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayrollPositionSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayrollPositionSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attach false so the inflater can build layout params from
    // it. Attaching is a separate step, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.payroll_position_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayrollPositionSummaryItemBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.dataContainer;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.positionColor;
      View positionColor = ViewBindings.findChildViewById(rootView, id);
      if (positionColor == null) {
        break missingId;
      }

      id = R.id.positionContainer;
      ConstraintLayout positionContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionContainer == null) {
        break missingId;
      }

      id = R.id.tableContainer;
      View tableContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableContainer == null) {
        break missingId;
      }
      // Can throw its own missing-view exception naming an id inside the table, so a lost
      // totalHours is not reported when the table is also incomplete.
      PayrollPositionSummaryTableItemBinding binding_tableContainer = PayrollPositionSummaryTableItemBinding.bind(tableContainer);

      id = R.id.totalHours;
      AppCompatTextView totalHours = ViewBindings.findChildViewById(rootView, id);
      if (totalHours == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root fails here with
      // ClassCastException even when all children were found.
      return new PayrollPositionSummaryItemBinding((ConstraintLayout) rootView, dataContainer,
          position, positionColor, positionContainer, binding_tableContainer, totalHours);
    }
    // Only the first missing id in lookup order is named, e.g. "com.valnotix.wiw:id/totalHours".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
