/*
 * Looks up the five views of one time-entry row inside the inflated item view and stores them on
 * the holder's fields, then clears those fields again on unbind. ButterKnife.bind(this, view) in
 * BodyViewHolder's constructor creates this binding, so the holder's own code can read the fields
 * right after that call.
 */
package com.valnotix.wiw.attendance.timesheets.legacy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class TimeSheetFragment$BodyViewHolder_ViewBinding implements Unbinder {
  private TimeSheetFragment.BodyViewHolder target;

  @UiThread
  public TimeSheetFragment$BodyViewHolder_ViewBinding(TimeSheetFragment.BodyViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or the view has
    // another type; color is fetched as a plain View, so any view type fits it.
    target.hours = Utils.findRequiredViewAsType(source, R.id.text_hours, "field 'hours'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.text_details, "field 'details'", TextView.class);
    target.color = Utils.findRequiredView(source, R.id.view_shift_color, "field 'color'");
    target.complete = Utils.findRequiredViewAsType(source, R.id.icon_complete_time, "field 'complete'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root_time_sheet_item, "field 'root'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSheetFragment.BodyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of silently
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hours = null;
    target.details = null;
    target.color = null;
    target.complete = null;
    target.root = null;
  }
}
