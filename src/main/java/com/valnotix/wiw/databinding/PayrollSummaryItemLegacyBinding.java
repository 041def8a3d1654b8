/*
 * Gives typed, final references to the views of one payroll_summary_item_legacy layout, rooted in
 * a LinearLayout. Both inflate overloads build the tree and pass it to bind, which makes nine
 * lookups in a fixed order and calls the private constructor only after all succeed. Unlike
 * PayrollSummaryItemBinding, it binds no nested table: the table layout and both table rows are
 * found directly under the same root.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class PayrollSummaryItemLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payrollSummaryAvatar;

  @NonNull
  public final TextView payrollSummaryName;

  @NonNull
  public final TextView payrollSummaryOtherHours;

  /**
   * Same id name as the container inside both table item bindings; here it is searched for under
   * this layout's own root.
   */
  @NonNull
  public final TableLayout payrollSummaryPositionContainer;

  @NonNull
  public final TextView payrollSummaryRegularHours;

  @NonNull
  public final RelativeLayout payrollSummaryTimesheetContainer;

  @NonNull
  public final TextView payrollSummaryTotalHours;

  /**
   * Both table rows are bound as TableRow, so the views with these ids must be TableRow or a
   * subclass.
   */
  @NonNull
  public final TableRow tablerowHeaders;

  @NonNull
  public final TableRow tablerowInput;

  /**
   * Nine views plus the root; arguments arrive in the same order bind finds them, which is
   * alphabetical by id name.
   */
  private PayrollSummaryItemLegacyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView payrollSummaryAvatar, @NonNull TextView payrollSummaryName,
      @NonNull TextView payrollSummaryOtherHours,
      @NonNull TableLayout payrollSummaryPositionContainer,
      @NonNull TextView payrollSummaryRegularHours,
      @NonNull RelativeLayout payrollSummaryTimesheetContainer,
      @NonNull TextView payrollSummaryTotalHours, @NonNull TableRow tablerowHeaders,
      @NonNull TableRow tablerowInput) {
    this.rootView = rootView;
    this.payrollSummaryAvatar = payrollSummaryAvatar;
    this.payrollSummaryName = payrollSummaryName;
    this.payrollSummaryOtherHours = payrollSummaryOtherHours;
    this.payrollSummaryPositionContainer = payrollSummaryPositionContainer;
    this.payrollSummaryRegularHours = payrollSummaryRegularHours;
    this.payrollSummaryTimesheetContainer = payrollSummaryTimesheetContainer;
    this.payrollSummaryTotalHours = payrollSummaryTotalHours;
    this.tablerowHeaders = tablerowHeaders;
    this.tablerowInput = tablerowInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayrollSummaryItemLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the
    // LinearLayout root's layout_ attributes take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayrollSummaryItemLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attach is false so the inflater can build layout params from
    // it. Attaching then happens via addView, which throws when parent is null.
    View root = inflater.inflate(R.layout.payroll_summary_item_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayrollSummaryItemLegacyBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // id is assigned before every lookup, starting here, so it always holds the failing id when
      // the block is left and is definitely assigned for the code after it.
      id = R.id.payroll_summary_avatar;
      ImageView payrollSummaryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (payrollSummaryAvatar == null) {
        break missingId;
      }

      id = R.id.payroll_summary_name;
      TextView payrollSummaryName = ViewBindings.findChildViewById(rootView, id);
      if (payrollSummaryName == null) {
        break missingId;
      }

      id = R.id.payroll_summary_other_hours;
      TextView payrollSummaryOtherHours = ViewBindings.findChildViewById(rootView, id);
      if (payrollSummaryOtherHours == null) {
        break missingId;
      }

      id = R.id.payroll_summary_position_container;
      TableLayout payrollSummaryPositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (payrollSummaryPositionContainer == null) {
        break missingId;
      }

      id = R.id.payroll_summary_regular_hours;
      TextView payrollSummaryRegularHours = ViewBindings.findChildViewById(rootView, id);
      if (payrollSummaryRegularHours == null) {
        break missingId;
      }

      id = R.id.payroll_summary_timesheet_container;
      RelativeLayout payrollSummaryTimesheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (payrollSummaryTimesheetContainer == null) {
        break missingId;
      }

      id = R.id.payroll_summary_total_hours;
      TextView payrollSummaryTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (payrollSummaryTotalHours == null) {
        break missingId;
      }

      id = R.id.tablerow_headers;
      TableRow tablerowHeaders = ViewBindings.findChildViewById(rootView, id);
      if (tablerowHeaders == null) {
        break missingId;
      }

      id = R.id.tablerow_input;
      TableRow tablerowInput = ViewBindings.findChildViewById(rootView, id);
      if (tablerowInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // all nine lookups passed.
      return new PayrollSummaryItemLegacyBinding((LinearLayout) rootView, payrollSummaryAvatar,
          payrollSummaryName, payrollSummaryOtherHours, payrollSummaryPositionContainer,
          payrollSummaryRegularHours, payrollSummaryTimesheetContainer, payrollSummaryTotalHours,
          tablerowHeaders, tablerowInput);
    }
    // With several ids absent, only the first in order is named, e.g. payroll_summary_avatar is
    // reported over tablerow_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
