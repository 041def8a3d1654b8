/*
 * Finds the date and total-hours text views of one day header row and assigns them to the holder,
 * then nulls them on unbind. HeaderViewHolder's constructor triggers this through
 * ButterKnife.bind.
 */
package com.valnotix.wiw.attendance.timesheets.legacy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class TimeSheetFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private TimeSheetFragment.HeaderViewHolder target;

  @UiThread
  public TimeSheetFragment$HeaderViewHolder_ViewBinding(TimeSheetFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.text_view_day, "field 'date'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.view_total_hours, "field 'total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSheetFragment.HeaderViewHolder target = this.target;
    // unbind works once: after the first call target is null, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.total = null;
  }
}
