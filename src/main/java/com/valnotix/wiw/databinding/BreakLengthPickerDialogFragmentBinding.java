/*
 * Binds the break length picker dialog layout, a RelativeLayout root, to a header, a confirm text
 * and a NumberPicker. The inflate overloads delegate to bind, which finds the three children by ID
 * and builds the holder only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class BreakLengthPickerDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final NumberPicker picker;

  /**
   * Private constructor reached only from bind, after each view has been null-checked.
   */
  private BreakLengthPickerDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView confirm, @NonNull AppCompatTextView header,
      @NonNull NumberPicker picker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.header = header;
    this.picker = picker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakLengthPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreakLengthPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root layout params without attaching it, so bind works on the
    // root itself.
    View root = inflater.inflate(R.layout.break_length_picker_dialog_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreakLengthPickerDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The picker is checked last. If confirm and picker are both missing, the error names
      // confirm.
      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new BreakLengthPickerDialogFragmentBinding((RelativeLayout) rootView, confirm, header,
          picker);
    }
    // Resolves the failing ID to its full resource name, such as one ending in :id/picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
