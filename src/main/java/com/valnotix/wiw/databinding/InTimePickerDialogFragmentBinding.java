/*
 * Holds typed references to the views of the in_time_picker_dialog_fragment layout: a LinearLayout
 * root with four NumberPicker widgets and one TextView. The inflate methods build the view tree
 * from that layout resource and pass its root to bind. bind looks up each child by resource id and
 * calls the private constructor only after all five were found, so every instance carries five
 * non-null views. A missing child makes bind throw a NullPointerException naming the first absent
 * id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class InTimePickerDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  @NonNull
  public final NumberPicker periodOfDay;

  @NonNull
  public final NumberPicker placeHolder;

  @NonNull
  public final TextView setInTimeButton;

  /**
   * Private, so bind is the only way to get an instance; the views arrive already checked and are
   * stored without further checks.
   */
  private InTimePickerDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker hour, @NonNull NumberPicker minute, @NonNull NumberPicker periodOfDay,
      @NonNull NumberPicker placeHolder, @NonNull TextView setInTimeButton) {
    this.rootView = rootView;
    this.hour = hour;
    this.minute = minute;
    this.periodOfDay = periodOfDay;
    this.placeHolder = placeHolder;
    this.setInTimeButton = setInTimeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InTimePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InTimePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is always done by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.in_time_picker_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InTimePickerDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.hour;
      NumberPicker hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      NumberPicker minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.periodOfDay;
      NumberPicker periodOfDay = ViewBindings.findChildViewById(rootView, id);
      if (periodOfDay == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      NumberPicker placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.setInTimeButton;
      TextView setInTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (setInTimeButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new InTimePickerDialogFragmentBinding((LinearLayout) rootView, hour, minute,
          periodOfDay, placeHolder, setInTimeButton);
    }
    // Example: if hour is found but minute is not, id still holds R.id.minute, so the message ends
    // with that id's full resource name, of the form package:id/minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
