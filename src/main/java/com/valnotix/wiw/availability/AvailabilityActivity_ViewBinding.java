/*
 * Attaches AvailabilityActivity's three view fields with Butterknife and detaches them again. The
 * constructors look the views up under a root view and assign them. unbind() nulls the same
 * fields, may succeed only once, and the activity must not use them afterwards.
 */
package com.valnotix.wiw.availability;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class AvailabilityActivity_ViewBinding implements Unbinder {
  private AvailabilityActivity target;

  public AvailabilityActivity_ViewBinding(AvailabilityActivity target) {
    // When no root is given, the window's decor view is searched, so the layout must already be in
    // the window or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AvailabilityActivity_ViewBinding(AvailabilityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into that error.
    target.recycler = Utils.findRequiredViewAsType(source, 2131363185, "field 'recycler'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, 2131362074, "field 'layout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_availability_swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AvailabilityActivity target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.layout = null;
    target.refreshLayout = null;
  }
}
