/*
 * Binds the four views of a CheckableUserViewHolder from its row view. Each id is required, so a
 * row layout without one fails at construction. unbind nulls the fields and throws if they are
 * already cleared.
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

public class CheckableUserViewHolder_ViewBinding implements Unbinder {
  private CheckableUserViewHolder target;

  @UiThread
  public CheckableUserViewHolder_ViewBinding(CheckableUserViewHolder target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_checkable_list_item, "field 'rootView'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.check_item_avatar, "field 'avatar'", ImageView.class);
    // The check_item_text view becomes the name here, while the shift holder uses it as time.
    target.name = Utils.findRequiredViewAsType(source, R.id.check_item_text, "field 'name'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check_item, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckableUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at once.
    this.target = null;

    target.rootView = null;
    target.avatar = null;
    target.name = null;
    target.check = null;
  }
}
