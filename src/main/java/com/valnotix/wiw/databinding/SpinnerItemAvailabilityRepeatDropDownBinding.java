/*
 * Wraps the drop-down row layout of the availability repeat spinner, whose root is a single
 * TextView with no children to look up. Both inflate methods funnel into bind, which rejects a
 * null view and casts it.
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

public final class SpinnerItemAvailabilityRepeatDropDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemAvailabilityRepeatDropDownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatDropDownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatDropDownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it rather than parent. It is attached
    // by hand afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_availability_repeat_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatDropDownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new SpinnerItemAvailabilityRepeatDropDownBinding((TextView) rootView);
  }
}
