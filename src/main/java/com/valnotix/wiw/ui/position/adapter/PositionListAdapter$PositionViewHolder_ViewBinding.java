/*
 * Binds the three views of one position row to the holder's fields and clears them again on
 * unbind.
 */
package com.valnotix.wiw.ui.position.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class PositionListAdapter$PositionViewHolder_ViewBinding implements Unbinder {
  private PositionListAdapter.PositionViewHolder target;

  @UiThread
  public PositionListAdapter$PositionViewHolder_ViewBinding(PositionListAdapter.PositionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'name'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.position_details, "field 'details'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.imageview_position, "field 'color'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionListAdapter.PositionViewHolder target = this.target;
    // Unbinding works once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.details = null;
    target.color = null;
  }
}
