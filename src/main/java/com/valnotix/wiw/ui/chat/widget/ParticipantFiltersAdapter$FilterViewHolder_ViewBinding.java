/*
 * Looks up the check box and the name label in a filter row and stores them in the
 * FilterViewHolder's fields; unbind nulls them again.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ParticipantFiltersAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private ParticipantFiltersAdapter.FilterViewHolder target;

  public ParticipantFiltersAdapter$FilterViewHolder_ViewBinding(
      ParticipantFiltersAdapter.FilterViewHolder target, View source) {
    this.target = target;

    // This throws if the row layout lacks check_box or the view found there is not an
    // AppCompatCheckBox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", AppCompatCheckBox.class);
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
  }

  @Override
  public void unbind() {
    ParticipantFiltersAdapter.FilterViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.positionName = null;
  }
}
