/*
 * Looks up the no-network screen's toolbar in a view tree, assigns it to the activity's toolbar
 * field, and clears it on unbind; a second unbind throws IllegalStateException.
 */
package com.valnotix.wiw.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class NoNetworkActivity_ViewBinding implements Unbinder {
  private NoNetworkActivity target;

  public NoNetworkActivity_ViewBinding(NoNetworkActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NoNetworkActivity_ViewBinding(NoNetworkActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_no_network, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NoNetworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
