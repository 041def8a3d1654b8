/*
 * Gives typed access to the seven day check boxes of the day_of_week_picker layout. inflate builds
 * the tree from the layout and passes its root to bind. bind resolves every check box by ID and
 * either throws, naming the first one it cannot find, or builds the binding, keeping the root for
 * getRoot().
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DayOfWeekPickerBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the view that inflate attaches to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox friCheckBox;

  @NonNull
  public final CheckBox monCheckBox;

  @NonNull
  public final CheckBox satCheckBox;

  @NonNull
  public final CheckBox sunCheckBox;

  @NonNull
  public final CheckBox thurCheckBox;

  @NonNull
  public final CheckBox tuesCheckBox;

  @NonNull
  public final CheckBox wedCheckBox;

  /**
   * Private, so instances come only from bind, after every check box has been found non-null.
   */
  private DayOfWeekPickerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox friCheckBox,
      @NonNull CheckBox monCheckBox, @NonNull CheckBox satCheckBox, @NonNull CheckBox sunCheckBox,
      @NonNull CheckBox thurCheckBox, @NonNull CheckBox tuesCheckBox,
      @NonNull CheckBox wedCheckBox) {
    this.rootView = rootView;
    this.friCheckBox = friCheckBox;
    this.monCheckBox = monCheckBox;
    this.satCheckBox = satCheckBox;
    this.sunCheckBox = sunCheckBox;
    this.thurCheckBox = thurCheckBox;
    this.tuesCheckBox = tuesCheckBox;
    this.wedCheckBox = wedCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayOfWeekPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayOfWeekPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. The manual addView below is the only
    // attaching step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.day_of_week_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayOfWeekPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order, not weekday order, and that order decides the
    // message. With both monCheckBox and wedCheckBox absent, the break happens at mon, so only
    // monCheckBox is named.
    missingId: {
      id = R.id.friCheckBox;
      CheckBox friCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (friCheckBox == null) {
        break missingId;
      }

      id = R.id.monCheckBox;
      CheckBox monCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (monCheckBox == null) {
        break missingId;
      }

      id = R.id.satCheckBox;
      CheckBox satCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (satCheckBox == null) {
        break missingId;
      }

      id = R.id.sunCheckBox;
      CheckBox sunCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sunCheckBox == null) {
        break missingId;
      }

      id = R.id.thurCheckBox;
      CheckBox thurCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thurCheckBox == null) {
        break missingId;
      }

      id = R.id.tuesCheckBox;
      CheckBox tuesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tuesCheckBox == null) {
        break missingId;
      }

      id = R.id.wedCheckBox;
      CheckBox wedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wedCheckBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DayOfWeekPickerBinding((LinearLayout) rootView, friCheckBox, monCheckBox,
          satCheckBox, sunCheckBox, thurCheckBox, tuesCheckBox, wedCheckBox);
    }
    // getResourceName maps the int still held in id to a name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
