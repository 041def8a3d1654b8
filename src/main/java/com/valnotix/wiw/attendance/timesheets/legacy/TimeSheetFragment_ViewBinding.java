/*
 * Assigns the fragment's list, pay-period total and progress views from its inflated layout when
 * onCreateView calls ButterKnife.bind, then clears them on unbind. Each lookup must succeed, so a
 * layout without one of these ids fails at bind time rather than later, when the fragment uses the
 * field.
 */
package com.valnotix.wiw.attendance.timesheets.legacy;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class TimeSheetFragment_ViewBinding implements Unbinder {
  private TimeSheetFragment target;

  @UiThread
  public TimeSheetFragment_ViewBinding(TimeSheetFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_timesheet, "field 'recyclerView'", RecyclerView.class);
    target.payPeriodTotal = Utils.findRequiredViewAsType(source, R.id.pay_period_total, "field 'payPeriodTotal'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.open_timesheet_progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSheetFragment target = this.target;
    // Clearing target first makes unbind work only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.payPeriodTotal = null;
    target.progress = null;
  }
}
