/*
 * Binds the five views of a CheckableShiftViewHolder by id from the given row view. Every lookup
 * is required, so a layout missing any of these ids fails when the holder is built. unbind clears
 * all five fields and throws if it is called twice.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class CheckableShiftViewHolder_ViewBinding implements Unbinder {
  private CheckableShiftViewHolder target;

  @UiThread
  public CheckableShiftViewHolder_ViewBinding(CheckableShiftViewHolder target, View source) {
    this.target = target;

    // rootView is kept as a plain View, so no type check is made for it.
    target.rootView = Utils.findRequiredView(source, R.id.root_checkable_list_item, "field 'rootView'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.check_item_avatar, "field 'avatar'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.check_item_text, "field 'time'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.check_item_text_second_line, "field 'details'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check_item, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckableShiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail the check above.
    this.target = null;

    target.rootView = null;
    target.avatar = null;
    target.time = null;
    target.details = null;
    target.check = null;
  }
}
