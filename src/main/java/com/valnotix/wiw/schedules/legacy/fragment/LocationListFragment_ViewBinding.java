/*
 * Binds the swipe-refresh view of the location list fragment on top of the base list bindings, and
 * clears it again on unbind.
 */
package com.valnotix.wiw.schedules.legacy.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.base.list.BaseRecyclerViewFragment_ViewBinding;

public class LocationListFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private LocationListFragment target;

  @UiThread
  public LocationListFragment_ViewBinding(LocationListFragment target, View view) {
    super(target, view);

    this.target = target;

    // Throws if the view has no child with this id or if that child is not a SwipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocationListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
