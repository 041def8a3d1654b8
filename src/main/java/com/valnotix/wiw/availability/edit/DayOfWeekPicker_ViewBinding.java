/*
 * Finds the picker's seven day checkboxes in a source view and stores them in daysCheckBoxes in
 * Sunday-to-Saturday order. Each lookup requires the id to exist as a CheckBox. unbind nulls the
 * list and drops the picker reference.
 */
package com.valnotix.wiw.availability.edit;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class DayOfWeekPicker_ViewBinding implements Unbinder {
  private DayOfWeekPicker target;

  /**
   * Searches the picker itself for the checkboxes.
   */
  public DayOfWeekPicker_ViewBinding(DayOfWeekPicker target) {
    this(target, target);
  }

  public DayOfWeekPicker_ViewBinding(DayOfWeekPicker target, View source) {
    this.target = target;

    target.daysCheckBoxes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sunCheckBox, "field 'daysCheckBoxes'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.monCheckBox, "field 'daysCheckBoxes'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.tuesCheckBox, "field 'daysCheckBoxes'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.wedCheckBox, "field 'daysCheckBoxes'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.thurCheckBox, "field 'daysCheckBoxes'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.friCheckBox, "field 'daysCheckBoxes'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.satCheckBox, "field 'daysCheckBoxes'", CheckBox.class));
  }

  @Override
  public void unbind() {
    DayOfWeekPicker target = this.target;
    // A second call throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daysCheckBoxes = null;
  }
}
