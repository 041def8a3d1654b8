/*
 * Butter Knife binding for BaseCheckListView: finds the required RecyclerView by id and assigns it
 * to the recyclerView field, and unbind nulls that field.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class BaseCheckListView_ViewBinding implements Unbinder {
  private BaseCheckListView target;

  @UiThread
  public BaseCheckListView_ViewBinding(BaseCheckListView target) {
    // The view is its own source, so the recycler is searched among its own children.
    this(target, target);
  }

  @UiThread
  public BaseCheckListView_ViewBinding(BaseCheckListView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.check_list_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCheckListView target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
