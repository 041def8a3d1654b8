/*
 * Holds a no-shifts row whose whole layout is a single TextView, so bind has no children to look
 * up and simply casts the root.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ListItemNoShiftsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemNoShiftsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters and the row is attached by hand, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_no_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoShiftsBinding bind(@NonNull View rootView) {
    // A null root is rejected here, carrying the parameter name, because casting null below would
    // succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemNoShiftsBinding((TextView) rootView);
  }
}
