/*
 * Gives typed, final references to the views of one payroll_summary_table_item layout, rooted in a
 * RelativeLayout. Both inflate overloads build the tree and pass it to bind.
 * PayrollSummaryItemBinding.bind also calls bind on its tableContainer view, so the same lookups
 * serve a standalone and a nested table.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class PayrollSummaryTableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labor;

  @NonNull
  public final TextView other;

  /**
   * Shares its id name with PayrollPositionSummaryTableItemBinding and
   * PayrollSummaryItemLegacyBinding; each searches only its own root.
   */
  @NonNull
  public final TableLayout payrollSummaryPositionContainer;

  @NonNull
  public final TextView regular;

  @NonNull
  public final TextView total;

  /**
   * Private, so only bind, after all five lookups succeed, can create an instance.
   */
  private PayrollSummaryTableItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView labor,
      @NonNull TextView other, @NonNull TableLayout payrollSummaryPositionContainer,
      @NonNull TextView regular, @NonNull TextView total) {
    this.rootView = rootView;
    this.labor = labor;
    this.other = other;
    this.payrollSummaryPositionContainer = payrollSummaryPositionContainer;
    this.regular = regular;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayrollSummaryTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayrollSummaryTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so layout params can come from it; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.payroll_summary_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayrollSummaryTableItemBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.labor;
      TextView labor = ViewBindings.findChildViewById(rootView, id);
      if (labor == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.payroll_summary_position_container;
      TableLayout payrollSummaryPositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (payrollSummaryPositionContainer == null) {
        break missingId;
      }

      id = R.id.regular;
      TextView regular = ViewBindings.findChildViewById(rootView, id);
      if (regular == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // For a nested table, rootView is the outer layout's tableContainer view, so that view must
      // be a RelativeLayout or this cast throws ClassCastException.
      return new PayrollSummaryTableItemBinding((RelativeLayout) rootView, labor, other,
          payrollSummaryPositionContainer, regular, total);
    }
    // Only the first missing id in order is named, e.g. labor is reported even when total is also
    // gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
