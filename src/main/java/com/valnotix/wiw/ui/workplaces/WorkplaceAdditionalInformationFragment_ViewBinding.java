/*
 * Wires WorkplaceAdditionalInformationFragment's root view, toolbar and two spinners to views in
 * the given root, and routes start-scheduling clicks to onClickStartScheduling. unbind clears the
 * fields and the listener and throws if it is called a second time.
 */
package com.valnotix.wiw.ui.workplaces;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public final class WorkplaceAdditionalInformationFragment_ViewBinding implements Unbinder {
  private WorkplaceAdditionalInformationFragment target;

  private View buttonStartScheduling;

  /**
   * The target parameter is final because the anonymous click listener below captures it.
   */
  public WorkplaceAdditionalInformationFragment_ViewBinding(final WorkplaceAdditionalInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // Root is looked up as a plain View, while the other fields are also checked against their
    // expected types; a missing view throws.
    target.root = Utils.findRequiredView(source, R.id.root_workplace_additional_info, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerNumEmployees = Utils.findRequiredViewAsType(source, R.id.spinner_number_employees, "field 'spinnerNumEmployees'", AppCompatSpinner.class);
    target.spinnerHowHear = Utils.findRequiredViewAsType(source, R.id.spinner_how_hear, "field 'spinnerHowHear'", AppCompatSpinner.class);
    // The quoted method name appears only in the error thrown when the button is missing.
    view = Utils.findRequiredView(source, R.id.button_start_scheduling, "method 'onClickStartScheduling'");
    buttonStartScheduling = view;
    // Debouncing filters out rapid repeated taps, so a quick double tap starts scheduling once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartScheduling();
      }
    });
  }

  @Override
  public void unbind() {
    WorkplaceAdditionalInformationFragment target = this.target;
    // Clearing the target first makes any later unbind call fail here rather than touch the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.spinnerNumEmployees = null;
    target.spinnerHowHear = null;

    // Removing the listener drops the button's captured reference to the fragment.
    buttonStartScheduling.setOnClickListener(null);
    buttonStartScheduling = null;
  }
}
