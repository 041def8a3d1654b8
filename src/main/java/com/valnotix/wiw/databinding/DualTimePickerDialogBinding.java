/*
 * Binds the dual_time_picker_dialog layout, exposing its two NumberPicker widgets, start and end,
 * under a LinearLayout root. inflate creates the tree and hands it to bind. bind looks up end
 * before start, so when both are absent the NullPointerException names end; on success both
 * pickers are non-null.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class DualTimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker end;

  @NonNull
  public final NumberPicker start;

  private DualTimePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker end,
      @NonNull NumberPicker start) {
    this.rootView = rootView;
    this.end = end;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params; the root is added afterwards
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dual_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualTimePickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.end;
      NumberPicker end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.start;
      NumberPicker start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both pickers are found; any other root type
      // throws ClassCastException.
      return new DualTimePickerDialogBinding((LinearLayout) rootView, end, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
