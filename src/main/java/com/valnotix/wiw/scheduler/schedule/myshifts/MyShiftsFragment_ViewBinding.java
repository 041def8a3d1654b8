/*
 * Binds MyShiftsFragment's view fields and one format string from the inflated layout, on top of
 * the base scheduler binding, and clears the view fields again on unbind. The constructor runs the
 * superclass binding first, then looks up each view by id. ButterKnife's required lookups throw if
 * a view is missing or has the wrong type. unbind nulls this class's views before delegating
 * upward.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.wiw.R;
import com.valnotix.wiw.scheduler.schedule.BaseSchedulerFragment_ViewBinding;

public final class MyShiftsFragment_ViewBinding extends BaseSchedulerFragment_ViewBinding {
  private MyShiftsFragment target;

  public MyShiftsFragment_ViewBinding(MyShiftsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.totalHoursLayout = Utils.findRequiredViewAsType(source, R.id.total_hours_layout, "field 'totalHoursLayout'", ViewGroup.class);
    target.totalHoursText = Utils.findRequiredViewAsType(source, R.id.total_hours_text, "field 'totalHoursText'", TextView.class);
    target.confirmShiftsText = Utils.findRequiredViewAsType(source, R.id.view_stub_confirm_shift, "field 'confirmShiftsText'", TextView.class);
    target.confirmShiftsDivider = Utils.findRequiredView(source, R.id.confirm_shift_divider, "field 'confirmShiftsDivider'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read once from the layout's resources at bind time; unbind leaves it set
    // because it is not a view.
    target.confirmXShiftX = res.getString(R.string.confirm_x_shift_x);
  }

  @Override
  public void unbind() {
    MyShiftsFragment target = this.target;
    // A second unbind fails here, since the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalHoursLayout = null;
    target.totalHoursText = null;
    target.confirmShiftsText = null;
    target.confirmShiftsDivider = null;

    super.unbind();
  }
}
