/*
 * Gives typed, final references to the views of one payroll_position_summary_table_item layout,
 * whose root must be a RelativeLayout. Both inflate overloads build the tree and pass it to bind.
 * PayrollPositionSummaryItemBinding.bind also calls bind directly on its tableContainer view, so
 * this class serves both a standalone layout and a nested one.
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

public final class PayrollPositionSummaryTableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hol;

  @NonNull
  public final TextView ot;

  /**
   * The payroll_summary_position_container id is also looked up by PayrollSummaryTableItemBinding
   * and PayrollSummaryItemLegacyBinding, each in its own tree.
   */
  @NonNull
  public final TableLayout payrollSummaryPositionContainer;

  @NonNull
  public final TextView pto;

  @NonNull
  public final TextView reg;

  @NonNull
  public final TextView sic;

  /**
   * Reached only from bind, after all six lookups succeed.
   */
  private PayrollPositionSummaryTableItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hol, @NonNull TextView ot,
      @NonNull TableLayout payrollSummaryPositionContainer, @NonNull TextView pto,
      @NonNull TextView reg, @NonNull TextView sic) {
    this.rootView = rootView;
    this.hol = hol;
    this.ot = ot;
    this.payrollSummaryPositionContainer = payrollSummaryPositionContainer;
    this.pto = pto;
    this.reg = reg;
    this.sic = sic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayrollPositionSummaryTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayrollPositionSummaryTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent lets the inflater build layout params
    // from it. addView then attaches, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.payroll_position_summary_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayrollPositionSummaryTableItemBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.hol;
      // The result type is inferred from the variable, so a view with this id of another type
      // fails with ClassCastException instead of returning null.
      TextView hol = ViewBindings.findChildViewById(rootView, id);
      if (hol == null) {
        break missingId;
      }

      id = R.id.ot;
      TextView ot = ViewBindings.findChildViewById(rootView, id);
      if (ot == null) {
        break missingId;
      }

      id = R.id.payroll_summary_position_container;
      TableLayout payrollSummaryPositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (payrollSummaryPositionContainer == null) {
        break missingId;
      }

      id = R.id.pto;
      TextView pto = ViewBindings.findChildViewById(rootView, id);
      if (pto == null) {
        break missingId;
      }

      id = R.id.reg;
      TextView reg = ViewBindings.findChildViewById(rootView, id);
      if (reg == null) {
        break missingId;
      }

      id = R.id.sic;
      TextView sic = ViewBindings.findChildViewById(rootView, id);
      if (sic == null) {
        break missingId;
      }

      // When called for a nested table, rootView is the tableContainer view of the outer layout,
      // so that view itself must be a RelativeLayout.
      return new PayrollPositionSummaryTableItemBinding((RelativeLayout) rootView, hol, ot,
          payrollSummaryPositionContainer, pto, reg, sic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
