/*
 * Finds the read-only availability screen's toolbar and five TextViews in the source view and
 * assigns them to the fragment's fields. Each lookup needs the id to exist with the expected type,
 * and a failed lookup reports the field's name. unbind sets all six fields to null and drops the
 * fragment reference.
 */
package com.valnotix.wiw.availability.read;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class AvailabilityReadOnlyFragment_ViewBinding implements Unbinder {
  private AvailabilityReadOnlyFragment target;

  public AvailabilityReadOnlyFragment_ViewBinding(AvailabilityReadOnlyFragment target,
      View source) {
    this.target = target;

    // Lookups run in this order, so the first missing or mistyped view stops binding there.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_availability_edit, "field 'toolbar'", Toolbar.class);
    target.startingOn = Utils.findRequiredViewAsType(source, R.id.textview_read_only_starting_on, "field 'startingOn'", TextView.class);
    target.preferenceType = Utils.findRequiredViewAsType(source, R.id.textview_read_only_preference_type, "field 'preferenceType'", TextView.class);
    target.dateRange = Utils.findRequiredViewAsType(source, R.id.textview_read_only_range_date, "field 'dateRange'", TextView.class);
    target.repeatDays = Utils.findRequiredViewAsType(source, R.id.textview_read_only_repeat_days, "field 'repeatDays'", TextView.class);
    target.repeatEndDate = Utils.findRequiredViewAsType(source, R.id.textview_read_only_repeat_end_date, "field 'repeatEndDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailabilityReadOnlyFragment target = this.target;
    // A second call throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.startingOn = null;
    target.preferenceType = null;
    target.dateRange = null;
    target.repeatDays = null;
    target.repeatEndDate = null;
  }
}
