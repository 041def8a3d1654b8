/*
 * Finds the schedule list, its swipe-to-refresh wrapper, and the empty-state group and message in
 * a view tree, and stores them on a BaseSchedulerFragment; unbind nulls them again.
 */
package com.valnotix.wiw.scheduler.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class BaseSchedulerFragment_ViewBinding implements Unbinder {
  private BaseSchedulerFragment target;

  public BaseSchedulerFragment_ViewBinding(BaseSchedulerFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_schedule, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_schedule, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Uses the platform android.R.id.empty id rather than an app resource, so the layout must
    // declare that id.
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", ViewGroup.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSchedulerFragment target = this.target;
    // No click listeners are bound here, so unbinding only nulls the four fields; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipeRefreshLayout = null;
    target.empty = null;
    target.emptyTextView = null;
  }
}
